package net.minecraft.core;

/**
 * Stand-in for the game's block position.
 */
public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /**
     * The position n steps away in a direction.
     */
    public BlockPos m_5484_(Direction direction, int n) {
        Vec3i step = direction.m_122436_();
        return new BlockPos(m_123341_() + step.m_123341_() * n, m_123342_() + step.m_123342_() * n, m_123343_() + step.m_123343_() * n);
    }
}
