package se.ralranor.patterns;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import se.ralranor.config.SERalranorConfig;

/**
 * Tunnel mining pattern - breaks blocks in a tunnel formation along the player's view direction
 * Supports configurable width and height
 */
public class TunnelPattern implements MiningPattern {
    
    private final int width;
    private final int height;
    private final int length;
    
    public TunnelPattern() {
        // A length of -1 means that SERalranorConfig.tunnelLength is used at mining time.
        this(1, 1, -1); // 1x1 tunnel by default
    }
    
    public TunnelPattern(int width, int height) {
        this(width, height, -1);
    }
    
    public TunnelPattern(int width, int height, int length) {
        this.width = width;
        this.height = height;
        this.length = length;
    }
    
    @Override
    public String getName() {
        if (width == 1 && height == 1) {
            return "Small Tunnel";
        } else if (width == 3 && height == 3) {
            // The shown length falls back to the configured one when none is set, matching
            // getBlocksToMine.
            return String.format("Large Tunnel (%d)", length > 0 ? length : SERalranorConfig.tunnelLength);
        }
        return String.format("Tunnel %dx%d", width, height);
    }
    
    @Override
    public Set<BlockPos> getBlocksToMine(Level level, Player player, BlockHitResult hitResult, int maxBlocks) {
        Set<BlockPos> blocks = new HashSet<>();
        
        BlockPos startPos = hitResult.m_82425_();
        BlockState startState = level.m_8055_(startPos);
        Direction face = hitResult.m_82434_();
        
        // Get the direction the player is looking
        Direction forward = getForwardDirection(player, face);
        
        if (forward == null) {
            return blocks;
        }
        
        // Calculate tunnel dimensions
        int tunnelLength = this.length > 0 ? this.length : SERalranorConfig.tunnelLength;
        // Length is capped so that the full cross-sections fit within maxBlocks. For example, 3x3
        // with a maxBlocks of 64 allows at most 7 slices.
        int length = Math.min(tunnelLength, maxBlocks / (width * height));
        
        // Get perpendicular directions for width and height
        Direction[] crossSectionDirs = getCrossSectionDirections(forward);
        Direction right = crossSectionDirs[0];
        Direction up = crossSectionDirs[1];
        
        // Create tunnel
        for (int i = 0; i < length && blocks.size() < maxBlocks; i++) {
            // Slice 0 contains the start block, and the tunnel runs along the direction the player
            // is looking.
            BlockPos tunnelStart = startPos.m_5484_(forward, i);
            
            // Calculate width and height offsets
            int widthOffset = -(width - 1) / 2;
            int heightOffset = -(height - 1) / 2;
            
            for (int w = 0; w < width && blocks.size() < maxBlocks; w++) {
                for (int h = 0; h < height && blocks.size() < maxBlocks; h++) {
                    BlockPos pos = tunnelStart;
                    
                    // Offsets are only applied above width or height 1, because a 1-wide span is
                    // simply the center.
                    if (width > 1) {
                        pos = pos.m_5484_(right, widthOffset + w);
                    }
                    if (height > 1) {
                        pos = pos.m_5484_(up, heightOffset + h);
                    }
                    
                    BlockState state = level.m_8055_(pos);
                    if (!state.m_60795_() && canMineBlock(level, player, pos, state) && canMineByHardness(level, state, pos, startState, startPos)) {
                        blocks.add(pos);
                    }
                }
            }
        }
        
        return blocks;
    }
    
    /**
     * Determine the forward direction based on the player's look angle
     */
    private Direction getForwardDirection(Player player, Direction face) {
        // Try to figure out the direction from the player's look
        Vec3 lookVec = player.m_20154_();
        
        // Find the primary axis
        double maxDot = -1;
        // Starting below any real dot product, the loop chooses the Direction most aligned with
        // the look vector. Ties keep the earlier enum value.
        Direction bestDir = null;
        
        for (Direction dir : Direction.values()) {
            Vec3 dirVec = Vec3.m_82528_(dir.m_122436_());
            double dot = lookVec.m_82526_(dirVec);
            if (dot > maxDot) {
                maxDot = dot;
                bestDir = dir;
            }
        }
        
        return bestDir;
    }
    
    /**
     * Get the right direction relative to forward
     */
    private Direction getRightDirection(Direction forward) {
        // This is not called by getBlocksToMine, which uses getCrossSectionDirections instead.
        return switch (forward) {
            case NORTH -> Direction.EAST;
            case SOUTH -> Direction.WEST;
            case EAST -> Direction.SOUTH;
            case WEST -> Direction.NORTH;
            case UP, DOWN -> Direction.EAST;
        };
    }
    
    /**
     * Get the two cross-section directions (right and up) for the tunnel
     */
    private Direction[] getCrossSectionDirections(Direction forward) {
        // Get perpendicular directions that aren't the forward direction
        return switch (forward) {
            case NORTH, SOUTH -> new Direction[]{Direction.EAST, Direction.UP};
            case EAST, WEST -> new Direction[]{Direction.NORTH, Direction.UP};
            // For vertical tunnels, the cross-section lies in the horizontal plane.
            case UP, DOWN -> new Direction[]{Direction.EAST, Direction.NORTH};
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
