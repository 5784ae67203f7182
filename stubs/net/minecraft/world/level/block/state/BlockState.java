package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * Stand-in for a block state.
 */
public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    /**
     * The block.
     */
    public Block m_60734_() {
        return block;
    }

    /**
     * Is air.
     */
    public boolean m_60795_() {
        return block == Block.AIR;
    }

    /**
     * The hardness; negative for unbreakable.
     */
    public float m_60800_(Level level, BlockPos pos) {
        return block.hardness;
    }
}
