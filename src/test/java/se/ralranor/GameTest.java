package se.ralranor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import se.ralranor.patterns.PatternRegistry;

/**
 * The mod loaded once as single player loads it; each test joins a new world with both keys up
 * and a pickaxe in hand, and the config it changed is set back afterwards.
 */
public abstract class GameTest {
    protected static final String ACTIVATE = "key.arcticveinminer.activate";
    protected static final String CYCLE = "key.arcticveinminer.cycle_pattern";
    protected static final Block STONE = new Block("stone", 1.5f);
    protected static final Block ORE = new Block("iron_ore", 3.0f);
    /**
     * Holds each config value as it was before the test, to be put back after it.
     */
    private static final Map<ConfigValue<Object>, Object> changed = new HashMap<>();
    private static boolean loaded;

    protected ServerLevel level;
    protected ServerPlayer player;
    protected ItemStack pickaxe = new ItemStack("iron_pickaxe", 1, 250);

    @BeforeAll
    static void load() throws Exception {
        // JUnit runs @BeforeAll once for each test class; this flag is shared by every subclass,
        // so the mod loads only once.
        if (!loaded) ModLoader.load(SERalranorMod.class, Dist.CLIENT);
        loaded = true;
    }

    @BeforeEach
    void joinWorld() {
        level = Main.startSinglePlayer();
        player = Minecraft.m_91087_().serverPlayer;
        player.mainHand = pickaxe;
        // Key state lives in the one Minecraft instance and would carry over from the last test.
        // Releasing both keys also posts their key events.
        Main.pressKey(CYCLE, false);
        Main.pressKey(ACTIVATE, false);
    }

    @AfterEach
    void restoreConfig() {
        // Restored, then reloaded, so the mod's fields hold the old values again before the next
        // test.
        changed.forEach(ConfigValue::set);
        changed.clear();
        FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Reloading());
    }

    /**
     * Sets a config value, as the config screen does, and reloads.
     */
    @SuppressWarnings("unchecked")
    protected static <T> void config(ConfigValue<T> value, T setting) {
        // putIfAbsent keeps the value from before the first change, so two changes in one test
        // still restore the original.
        changed.putIfAbsent((ConfigValue<Object>) value, value.get());
        value.set(setting);
        FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Reloading());
    }

    /**
     * Holds the activate key, scrolls with the cycle key to the named pattern and lets the cycle key go.
     */
    protected static void choose(String name) {
        Main.pressKey(ACTIVATE, true);
        Main.pressKey(CYCLE, true);
        // Four scrolls go round the whole cycle the tests use. A name that is not reached fails
        // the assert below.
        for (int i = 0; i < 4 && !PatternRegistry.getCurrentPattern().getName().equals(name); i++) Main.scroll(1);
        // Only the cycle key is let go. The activate key stays down, so the player is still active
        // for mining.
        Main.pressKey(CYCLE, false);
        assertEquals(name, PatternRegistry.getCurrentPattern().getName());
    }

    /**
     * Left-clicks the block on a face, then has the server break it.
     */
    protected void mine(BlockPos pos, Direction face) {
        Main.leftClick(level, pos, face);
        Main.breakBlock(level, pos);
    }

    /**
     * Which of the given positions hold no block any more.
     */
    protected Set<BlockPos> removed(Set<BlockPos> placed) {
        return placed.stream().filter(pos -> !level.blocks.containsKey(pos)).collect(Collectors.toSet());
    }

    /**
     * A straight line of ore along x from the origin, inside stone; returns the ore's positions.
     */
    protected Set<BlockPos> oreLine(int length) {
        // The stone box runs from -1 to length on x and from -1 to 1 on y and z, so the ore is
        // enclosed on every face. For example, length 3 fills 45 blocks, 3 of them ore.
        Main.fill(level, at(-1, -1, -1), at(length, 1, 1), STONE);
        Set<BlockPos> ore = new HashSet<>();
        for (int x = 0; x < length; x++) ore.add(at(x, 0, 0));
        place(ORE, ore);
        return ore;
    }

    protected void place(Block block, Set<BlockPos> positions) {
        for (BlockPos pos : positions) level.blocks.put(pos, block.state);
    }

    protected static BlockPos at(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }
}
