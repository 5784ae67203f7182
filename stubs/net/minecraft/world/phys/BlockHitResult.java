package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

/**
 * Stand-in for a hit on a block face.
 */
public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos blockPos;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this.direction = direction;
        this.blockPos = blockPos;
    }

    @Override
    public Type m_6662_() {
        return Type.BLOCK;
    }

    /**
     * The block hit.
     */
    public BlockPos m_82425_() {
        return blockPos;
    }

    /**
     * The face hit.
     */
    public Direction m_82434_() {
        return direction;
    }
}
