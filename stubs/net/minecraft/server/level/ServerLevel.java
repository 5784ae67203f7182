package net.minecraft.server.level;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stand-in for the server's level.
 */
public class ServerLevel extends Level {
    /** The experience dropped in the world, summed. */
    public int experience;

    public ServerLevel(Map<BlockPos, BlockState> blocks) {
        super(false, blocks);
    }
}
