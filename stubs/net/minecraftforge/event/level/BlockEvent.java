package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for Forge's block events.
 */
public class BlockEvent extends Event {
    /**
     * Posted before a player breaks a block; a cancelled break leaves the block. The experience
     * to drop is the block's.
     */
    public static class BreakEvent extends BlockEvent {
        private final Level level;
        private final BlockPos pos;
        private final BlockState state;
        private final Player player;

        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) {
            this.level = level;
            this.pos = pos;
            this.state = state;
            this.player = player;
        }

        public Level getLevel() {
            return level;
        }

        public BlockPos getPos() {
            return pos;
        }

        public BlockState getState() {
            return state;
        }

        public Player getPlayer() {
            return player;
        }

        public int getExpToDrop() {
            // No tool or enchantment effect, and no setter, unlike the game.
            return state.m_60734_().experience;
        }
    }
}
