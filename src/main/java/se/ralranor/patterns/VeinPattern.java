package se.ralranor.patterns;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import se.ralranor.config.SERalranorConfig;

/**
 * Vein mining pattern - breaks the connected blocks of the same kind as the starting block
 * Search depth is configurable
 */
public class VeinPattern implements MiningPattern {

    @Override
    public String getName() {
        return "Vein";
    }

    @Override
    public Set<BlockPos> getBlocksToMine(Level level, Player player, BlockHitResult hitResult, int maxBlocks) {
        Set<BlockPos> blocks = new HashSet<>();

        BlockPos startPos = hitResult.m_82425_();
        BlockState startState = level.m_8055_(startPos);

        // Breadth-first search, one ring of face neighbours per step, so a block is reached at its
        // fewest steps from the start. Ring 0 is the start block itself.
        List<BlockPos> ring = List.of(startPos);
        // Rings 0 to maxVeinDepth are searched, so a depth of 2 takes the start and the blocks up
        // to two steps away: three blocks of a straight line.
        for (int depth = 0; depth <= SERalranorConfig.maxVeinDepth && !ring.isEmpty(); depth++) {
            List<BlockPos> nextRing = new ArrayList<>();
            for (BlockPos pos : ring) {
                // A position is queued once for each taken neighbour, and neighbours lead back to
                // the block they came from, so the contains check takes and expands each one once.
                // Once maxBlocks is reached, the rest of the ring is skipped rather than left.
                if (blocks.size() >= maxBlocks || blocks.contains(pos)) {
                    continue;
                }

                BlockState state = level.m_8055_(pos);
                if (state.m_60734_() == startState.m_60734_() && canMineByHardness(level, state, pos, startState, startPos)) {
                    blocks.add(pos);
                    for (Direction dir : Direction.values()) {
                        nextRing.add(pos.m_5484_(dir, 1));
                    }
                }
            }
            ring = nextRing;
        }

        return blocks;
    }
}
