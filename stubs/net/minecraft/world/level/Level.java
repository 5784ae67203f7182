package net.minecraft.world.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for a level: blocks kept by position, absent meaning air. In single player the client's
 * level and the server's share one map.
 */
public class Level {
    private final boolean clientSide;
    /** The blocks, which the host places. */
    public final Map<BlockPos, BlockState> blocks;
    /** The stacks dropped in the world, by where they lie. */
    public final Map<BlockPos, List<ItemStack>> dropped = new HashMap<>();

    public Level(boolean clientSide, Map<BlockPos, BlockState> blocks) {
        this.clientSide = clientSide;
        this.blocks = blocks;
    }

    /**
     * Is client side.
     */
    public boolean m_5776_() {
        return clientSide;
    }

    /**
     * The block state at a position.
     */
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Block.AIR.state);
    }

    /**
     * Remove a block; tells whether there was one.
     */
    public boolean m_7471_(BlockPos pos, boolean moving) {
        return blocks.remove(pos) != null;
    }
}
