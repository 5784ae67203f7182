package net.minecraft.world.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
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
    /** The block entities, by the position of their block. */
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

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
     * The block entity at a position, or null.
     */
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Remove a block and its block entity; tells whether there was one.
     */
    public boolean m_7471_(BlockPos pos, boolean moving) {
        blockEntities.remove(pos);
        // Removal leaves air; the game leaves the block's fluid.
        return blocks.remove(pos) != null;
    }
}
