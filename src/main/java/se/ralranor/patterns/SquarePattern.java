package se.ralranor.patterns;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import se.ralranor.config.SERalranorConfig;

/**
 * Square mining pattern - breaks blocks in a square shape in the plane of the hit face
 * Square size is configurable
 */
public class SquarePattern implements MiningPattern {
    
    @Override
    public String getName() {
        // The size that is mined: an even setting rounds down to the odd size below it
        int size = (SERalranorConfig.squareSize - 1) / 2 * 2 + 1;
        return String.format("%dx%d Square", size, size);
    }
    
    @Override
    public Set<BlockPos> getBlocksToMine(Level level, Player player, BlockHitResult hitResult, int maxBlocks) {
        Set<BlockPos> blocks = new HashSet<>();
        
        BlockPos centerPos = hitResult.m_82425_();
        BlockState startState = level.m_8055_(centerPos);
        Direction face = hitResult.m_82434_();
        
        int size = SERalranorConfig.squareSize;
        // Integer division means even sizes round down. For example, a size of 4 gives a radius of
        // 1, so a 3x3 area.
        int radius = (size - 1) / 2;
        
        // Determine the plane to mine based on the face hit
        Direction[] planeDirections = getPlaneDirections(face);
        if (planeDirections == null) {
            return blocks;
        }
        
        Direction dir1 = planeDirections[0];
        Direction dir2 = planeDirections[1];
        
        // Mine in a square pattern in the plane of the face
        for (int i = -radius; i <= radius && blocks.size() < maxBlocks; i++) {
            for (int j = -radius; j <= radius && blocks.size() < maxBlocks; j++) {
                // The loop runs over the two axes lying in the hit face's plane, so the square
                // spans the face and does not extend into depth.
                BlockPos pos = centerPos.m_5484_(dir1, i).m_5484_(dir2, j);
                
                BlockState state = level.m_8055_(pos);
                if (!state.m_60795_() && canMineBlock(level, player, pos, state) && canMineByHardness(level, state, pos, startState, centerPos)) {
                    blocks.add(pos);
                }
            }
        }
        
        return blocks;
    }
    
    /**
     * Get the two directions that define the plane of the given face
     */
    private Direction[] getPlaneDirections(Direction face) {
        // These are fixed axis pairs per face axis; opposite faces share the same plane.
        return switch (face) {
            case NORTH, SOUTH -> new Direction[]{Direction.EAST, Direction.UP};
            case EAST, WEST -> new Direction[]{Direction.NORTH, Direction.UP};
            case UP, DOWN -> new Direction[]{Direction.NORTH, Direction.EAST};
        };
    }
    
    /**
     * Check if a block is breakable at all
     */
    private boolean canMineBlock(Level level, Player player, BlockPos pos, BlockState state) {
        if (state.m_60795_()) {
            return false;
        }
        
        float hardness = state.m_60800_(level, pos);
        return hardness >= 0;
    }
}
