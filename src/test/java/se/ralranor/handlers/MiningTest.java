/*
 * Mines the start of an eleven-block ore line in stone with the Vein pattern and checks what the
 * server side does. It covers where drops go, tool wear, the hardness limit, other listeners
 * cancelling breaks, creative mode, experience, block entity contents, inactive players and
 * logging out.
 */
package se.ralranor.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;

import se.ralranor.GameTest;
import se.ralranor.config.SERalranorConfig;

class MiningTest extends GameTest {
    private static final BlockPos START = at(0, 0, 0);
    /** A block that another mod protects, as claim protection would. */
    private static BlockPos claimed;

    static {
        // Registered once on the global bus for the whole run, which is why unclaim sets claimed
        // back to null. No position equals null, so nothing is cancelled then.
        MinecraftForge.EVENT_BUS.addListener((BlockEvent.BreakEvent event) -> {
            if (event.getPos().equals(claimed)) event.setCanceled(true);
        });
    }

    private Set<BlockPos> ore;

    @BeforeEach
    void veinOfElevenChosen() {
        ore = oreLine(11);
        choose("Vein");
    }

    @AfterEach
    void unclaim() {
        claimed = null;
    }

    @Test
    void breakingTheClickedBlockMinesThePatternIntoTheInventoryAndWearsTheTool() {
        // Stone count before mining. Matching it afterwards shows that every ore block went and no
        // stone did.
        int stone = level.blocks.size() - ore.size();
        mine(START, Direction.UP);
        assertEquals(ore, removed(ore));
        assertEquals(stone, level.blocks.size());
        assertEquals(List.of("11 iron_ore"), inventory());
        assertTrue(level.dropped.isEmpty());
        // Ten of wear for eleven blocks: the clicked block goes through Main.breakBlock, which
        // adds no wear, and 10 × 1.0 is 10.
        assertEquals(10, pickaxe.damage);
    }

    @Test
    void wearIsTheMultiplierSummedOverTheBlocksAndRoundedUpOnce() {
        config(SERalranorConfig.DURABILITY_MULTIPLIER, 0.5);
        mine(START, Direction.UP);
        // 10 × 0.5 = 5. Rounding each block up on its own would give 10, and counting the clicked
        // block would give 6.
        assertEquals(5, pickaxe.damage);
    }

    @Test
    void blocksHarderThanTheStartBlockOrUnbreakableStay() {
        level.blocks.clear();
        Main.fill(level, at(-1, 0, -1), at(1, 0, 1), STONE);
        place(new Block("dirt", 0.5f), Set.of(at(-1, 0, -1)));
        place(new Block("obsidian", 50f), Set.of(at(1, 0, 1)));
        place(new Block("bedrock", -1f), Set.of(at(1, 0, -1)));
        choose("3x3 Square");
        // Stone is 1.5 hard, so dirt at 0.5 and the other stone go. Obsidian at 50 is harder and
        // bedrock's -1 marks it unbreakable, so those two stay.
        mine(START, Direction.UP);
        assertEquals(Set.of(at(1, 0, 1), at(1, 0, -1)), level.blocks.keySet());
    }

    @Test
    void whatDoesNotFitInTheInventoryDropsAtTheBlock() {
        // All 36 slots hold different full stacks, so no ore fits and each block's drop falls at
        // its own position.
        for (int slot = 0; slot < 36; slot++) player.m_150109_().m_36054_(new ItemStack("junk" + slot, 64, 0));
        mine(START, Direction.UP);
        assertEquals(ore, level.dropped.keySet());
        assertFalse(inventory().contains("1 iron_ore"));
    }

    @Test
    void creativeGivesNoDropsAndNoWear() {
        // The creative flag; Main.breakBlock also skips drops for it.
        player.m_150110_().f_35937_ = true;
        mine(START, Direction.UP);
        assertEquals(ore, removed(ore));
        assertEquals(List.of(), inventory());
        assertTrue(level.dropped.isEmpty());
        assertEquals(0, pickaxe.damage);
    }

    @Test
    void aBlockWhoseBreakAnotherListenerCancelsStays() {
        claimed = at(5, 0, 0);
        mine(START, Direction.UP);
        // Only the claimed block at x 5 stays. The five beyond it still go, even though the line
        // is cut there.
        assertEquals(10, removed(ore).size());
        assertTrue(level.blocks.containsKey(claimed));
    }

    @Test
    void aStartBlockWhoseBreakAnotherListenerCancelsStopsTheWholeOperation() {
        claimed = START;
        mine(START, Direction.UP);
        // The start break is cancelled before Main.breakBlock goes further, and with it none of
        // the vein goes.
        assertEquals(Set.of(), removed(ore));
    }

    @Test
    void everyBlockDropsItsExperience() {
        place(new Block("coal_ore", 3.0f, 2), ore);
        mine(START, Direction.UP);
        // Eleven blocks of two experience each.
        assertEquals(22, level.experience);
    }

    @Test
    void theItemsOfABlockEntityGoWithTheBlocksDrop() {
        place(new Block("shulker_box", 3.0f), Set.of(START, at(1, 0, 0)));
        for (BlockPos pos : Set.of(START, at(1, 0, 0))) {
            level.blockEntities.put(pos, new BlockEntity());
            level.blockEntities.get(pos).items.add(new ItemStack("diamond", 1, 0));
        }
        mine(START, Direction.UP);
        // Only the two shulker boxes form the vein. Each lands as its own inventory stack carrying
        // its one diamond.
        assertEquals(List.of(1, 1), player.m_150109_().items.stream().map(stack -> stack.blockEntityItems.size()).toList());
    }

    @Test
    void aPlayerWhoIsNotActiveBreaksOneBlockNormally() {
        Main.pressKey(ACTIVATE, false);
        mine(START, Direction.UP);
        assertEquals(Set.of(START), removed(ore));
        // The normal break drops at the block, and nothing reaches the inventory.
        assertEquals(Set.of(START), level.dropped.keySet());
        assertEquals(List.of(), inventory());
    }

    @Test
    void loggingOutForgetsTheActiveStateAndThePendingOperation() {
        Main.leftClick(level, START, Direction.UP);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        assertFalse(UltimineServerData.isActive(player.m_20148_()));

        Main.pressKey(ACTIVATE, false);
        // The key is released and then pressed, so the client sees a change and sends active
        // again. The break with no new left click then takes only the start, showing the pending
        // operation was dropped.
        Main.pressKey(ACTIVATE, true);
        Main.breakBlock(level, START);
        assertEquals(Set.of(START), removed(ore));
    }

    private List<String> inventory() {
        // Each stack as its count and then its item name, in slot order.
        return player.m_150109_().items.stream().map(stack -> stack.count + " " + stack.item).toList();
    }
}
