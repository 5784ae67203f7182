package se.ralranor.handlers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import se.ralranor.SERalranorMod;
import se.ralranor.config.SERalranorConfig;
import se.ralranor.patterns.MiningPattern;
import se.ralranor.patterns.PatternRegistry;

@Mod.EventBusSubscriber(modid = SERalranorMod.MODID)
public class MiningHandler {

    /**
     * Keyed by player UUID, so each player has at most one pending operation; a new left-click
     * replaces any earlier one that never reached its break event.
     */
    private static final Map<UUID, PendingMiningOperation> pendingOperations = new HashMap<>();

    /**
     * Snapshot taken on left-click and used when the start block's break event fires. The tool is
     * a copy, while the break itself uses the tool held at that moment.
     */
    private static class PendingMiningOperation {
        final Set<BlockPos> blocksToMine;
        final BlockPos startPos;
        final ItemStack tool;
        final boolean isCreative;
        final BlockState startState;
        final float startHardness;

        PendingMiningOperation(Set<BlockPos> blocks, BlockPos start, ItemStack tool, boolean creative, 
                              BlockState startState, float startHardness) {
            this.blocksToMine = blocks;
            this.startPos = start;
            this.tool = tool;
            this.isCreative = creative;
            this.startState = startState;
            this.startHardness = startHardness;
        }
    }

    /**
     * Handle left-click to calculate blocks to mine
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        // Check if mod is enabled
        if (!SERalranorConfig.enabled) {
            return;
        }
        
        // Server only: the pattern and the pending map are only consulted on the server, so
        // client-side clicks must not record anything.
        if (event.getLevel().m_5776_()) {
            return;
        }

        Player player = event.getEntity();
        if (player == null || !(player instanceof ServerPlayer)) {
            return;
        }

        // Check if Ultimine is active for this player
        if (!isUltimineActive(player)) {
            return;
        }

        MiningPattern pattern = PatternRegistry.getCurrentPattern();
        if (pattern == null) {
            return;
        }

        Level level = event.getLevel();
        if (level == null || level.m_5776_()) {
            return;
        }

        BlockPos startPos = event.getPos();
        BlockState startState = level.m_8055_(startPos);

        if (startState.m_60795_()) {
            return;
        }

        // Get the face from the event or player's look direction
        Direction face = event.getFace();
        // The face can be null, so it falls back to the axis the player is looking along, letting
        // patterns always receive a non-null face.
        if (face == null) {
            // Fallback: determine face from player look direction
            Vec3 lookVec = player.m_20154_();
            face = Direction.m_122366_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_);
        }

        // Create a hit result for pattern calculation
        BlockHitResult hitResult = new BlockHitResult(
            Vec3.m_82512_(startPos), 
            face, 
            startPos, 
            false
        );

        // Calculate blocks to mine
        Set<BlockPos> blocksToMine = pattern.getBlocksToMine(level, player, hitResult, SERalranorConfig.maxBlocksPerOperation);
        // An empty result means the pattern found nothing, including the start block itself, so
        // nothing is recorded.
        if (blocksToMine.isEmpty()) {
            return;
        }

        // Remove the starting block from the list (it is handled when its own break event fires)
        blocksToMine.remove(startPos);

        // If we have blocks to mine, store them for when block break event fires
        if (!blocksToMine.isEmpty()) {
            // Storing a copy keeps later changes to the held stack from altering the snapshot.
            ItemStack tool = player.m_21205_().m_41777_();
            boolean isCreative = player.m_150110_().f_35937_;
            // Hardness is captured now, while the start block still exists; after the break it
            // would read as air.
            float startHardness = startState.m_60800_(level, startPos);

            // Stored as a fresh HashSet, so the set held here no longer depends on the one the
            // pattern returned.
            pendingOperations.put(player.m_20148_(), new PendingMiningOperation(
                new HashSet<>(blocksToMine),
                startPos,
                tool,
                isCreative,
                startState,
                startHardness
            ));
        }
    }

    /**
     * Handle block break event to mine additional blocks. It runs last, so a break that another
     * handler (e.g. spawn or claim protection) cancels never reaches it.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Check if mod is enabled
        if (!SERalranorConfig.enabled) {
            return;
        }
        
        if (event.getLevel().m_5776_()) {
            return;
        }

        Player player = event.getPlayer();
        if (player == null || !(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        // Check if Ultimine is active for this player
        if (!isUltimineActive(event.getPlayer())) {
            return;
        }

        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }

        BlockPos brokenPos = event.getPos();
        
        // Get pending operation (exists if this is one of our blocks)
        PendingMiningOperation operation = pendingOperations.get(player.m_20148_());
        
        // Check if this is the start block of a pending operation
        boolean isStartBlock = operation != null && operation.startPos.equals(brokenPos);
        
        // Only the exact start position of this player's pending operation triggers area mining;
        // any other break proceeds normally and leaves the entry in place.
        if (!isStartBlock) {
            // Not one of our blocks, let normal breaking happen
            return;
        }

        // Cancel the event so the block is broken here instead of by normal breaking
        event.setCanceled(true);
        
        // Cancelling stops normal breaking, so the block is removed and its drops are produced
        // here instead.
        BlockState state = event.getState();

        ItemStack tool = player.m_21205_();
        // Read before the block goes, as its drops may carry the block entity's data
        BlockEntity blockEntity = level.m_7702_(brokenPos);
        
        // Set the block to air
        level.m_7471_(brokenPos, false);
        
        // Give drops to player (none in creative)
        if (!player.m_150110_().f_35937_) {
            // Add drops to player inventory
            List<ItemStack> drops = Block.m_49874_(state, level, brokenPos, blockEntity, player, tool);
            // Drops go to the inventory first; whatever does not fit is dropped in the world at
            // the broken position.
            for (ItemStack drop : drops) {
                if (!drop.m_41619_()) {
                    if (!player.m_150109_().m_36054_(drop)) {
                        Block.m_49840_(level, brokenPos, drop);
                    }
                }
            }
            // The cancelled event drops no experience, so it is dropped here
            state.m_60734_().m_49805_(level, brokenPos, event.getExpToDrop());
        }

        // Now break all other blocks in the operation
        breakAdditionalBlocks(level, serverPlayer, operation);

        // Remove pending operation after all blocks are broken
        pendingOperations.remove(player.m_20148_());
    }

    /**
     * Break all additional blocks and apply the accumulated tool damage
     */
    private static void breakAdditionalBlocks(ServerLevel level, ServerPlayer player, PendingMiningOperation operation) {
        // This is the live held stack, not the snapshot, so the damage applied below lands on the
        // actual tool.
        ItemStack tool = player.m_21205_();
        int brokenCount = 0;
        double totalDamage = 0;

        // Break all blocks in our pending operation
        for (BlockPos pos : operation.blocksToMine) {
            // Check if we've reached max blocks
            if (brokenCount >= SERalranorConfig.maxBlocksPerOperation - 1) {
                break;
            }

            BlockState state = level.m_8055_(pos);
            // Blocks can change between the left-click and the break, so each one is read again
            // here.
            if (state.m_60795_()) {
                continue;
            }

            // Check if we can mine this block
            if (!canBreakBlock(level, player, pos, state, tool, operation.startHardness)) {
                continue;
            }

            // Let other handlers (e.g. spawn or claim protection) decide whether this block may be broken
            if (!isBreakAllowed(level, player, pos, state)) {
                continue;
            }

            // Break the block
            if (operation.isCreative) {
                // In creative mode, just break without drops
                level.m_7471_(pos, false);
            } else {
                // The block is removed before computing drops, but the drops use the state and
                // block entity read earlier, so the loot still matches the original block.
                BlockEntity blockEntity = level.m_7702_(pos);
                level.m_7471_(pos, false);
                // Get the loot drops for the removed block state
                List<ItemStack> drops = Block.m_49874_(state, level, pos, blockEntity, player, tool);
                
                // Give drops to player
                for (ItemStack drop : drops) {
                    if (!drop.m_41619_()) {
                        if (!player.m_150109_().m_36054_(drop)) {
                            Block.m_49840_(level, pos, drop);
                        }
                    }
                }
                // An event that is not posted works out the block's experience as a normal break would
                state.m_60734_().m_49805_(level, pos, new BlockEvent.BreakEvent(level, pos, state, player).getExpToDrop());
                
                // Track tool damage with multiplier
                totalDamage += SERalranorConfig.durabilityMultiplier;
            }

            brokenCount++;
        }

        // Apply tool damage based on actual blocks mined
        if (!operation.isCreative && !tool.m_41619_() && tool.m_41763_() && totalDamage > 0) {
            final int damageAmount = (int) Math.ceil(totalDamage);
            // The callback plays the main-hand break effect if the tool breaks from this damage.
            tool.m_41622_(damageAmount, player, breaker -> breaker.m_21190_(InteractionHand.MAIN_HAND));
        }
    }

    private static boolean isUltimineActive(Player player) {
        return UltimineServerData.isActive(player.m_20148_());
    }

    /**
     * Post a break event for the block so that other handlers can cancel it
     */
    private static boolean isBreakAllowed(Level level, Player player, BlockPos pos, BlockState state) {
        // Other listeners can veto the break by cancelling; a cancelled event means the block is
        // skipped.
        BlockEvent.BreakEvent breakEvent = new BlockEvent.BreakEvent(level, pos, state, player);
        MinecraftForge.EVENT_BUS.post(breakEvent);
        return !breakEvent.isCanceled();
    }

    /**
     * Check if we can break a block based on its hardness compared to the starting block
     */
    private static boolean canBreakBlock(Level level, Player player, BlockPos pos, BlockState state, ItemStack tool, float startHardness) {
        // Can't break air
        if (state.m_60795_()) {
            return false;
        }

        // Check block hardness (some blocks like bedrock are unbreakable)
        float blockHardness = state.m_60800_(level, pos);
        if (blockHardness < 0) {
            return false;
        }

        // Check if the block is too hard compared to the starting block
        // Allow some tolerance for similar hardness levels
        if (blockHardness > startHardness + 0.1f) {
            return false;
        }

        // In creative mode, we can break almost anything
        if (player.m_150110_().f_35937_) {
            return true;
        }

        return true;
    }

    /**
     * Check if we can break a block, without the hardness comparison
     */
    private static boolean canBreakBlock(Level level, Player player, BlockPos pos, BlockState state, ItemStack tool) {
        // Can't break air
        if (state.m_60795_()) {
            return false;
        }

        // Check block hardness (some blocks like bedrock are unbreakable)
        float hardness = state.m_60800_(level, pos);
        if (hardness < 0) {
            return false;
        }

        // In creative mode, we can break almost anything
        if (player.m_150110_().f_35937_) {
            return true;
        }

        return true;
    }

    /**
     * Clean up pending operations when player logs out
     */
    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Clears both per-player maps, so a reconnecting player starts inactive with no stale
        // operation.
        UltimineServerData.removePlayer(event.getEntity().m_20148_());
        pendingOperations.remove(event.getEntity().m_20148_());
    }
}
