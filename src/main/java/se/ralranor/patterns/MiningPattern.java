package se.ralranor.patterns;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Base interface for all mining patterns
 */
public interface MiningPattern {
    /**
     * Get the display name of this pattern
     */
    String getName();

    /**
     * Get all blocks that should be mined given the starting block and direction
     *
     * @param level      The world level
     * @param player     The player breaking the block
     * @param hitResult  The original block hit result
     * @param maxBlocks  Maximum number of blocks to mine
     * @return Set of BlockPos to mine
     */
    Set<BlockPos> getBlocksToMine(Level level, Player player, BlockHitResult hitResult, int maxBlocks);

    /**
     * Check if a block is breakable and not harder than the starting block
     */
    default boolean canMineByHardness(Level level, BlockState blockState, BlockPos blockPos, BlockState startState, BlockPos startPos) {
        // Air and negative-hardness blocks, which are unbreakable, are always rejected before the
        // hardness comparison.
        if (blockState.m_60795_() || blockState.m_60800_(level, blockPos) < 0) {
            return false;
        }
        
        // Check if the block's hardness is within an acceptable range compared to the starting block
        float startHardness = startState.m_60800_(level, startPos);
        float blockHardness = blockState.m_60800_(level, blockPos);
        
        // Allow blocks with equal or slightly different hardness (within tolerance)
        return blockHardness <= startHardness + 0.1f;
    }
}
