package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Stand-in for Forge's player interaction events.
 */
public class PlayerInteractEvent extends PlayerEvent {
    private final Level level;
    private final BlockPos pos;
    private final Direction face;

    /**
     * The level is passed in here; Forge's getLevel reads it from the player.
     */
    PlayerInteractEvent(Player player, Level level, BlockPos pos, Direction face) {
        super(player);
        this.level = level;
        this.pos = pos;
        this.face = face;
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    /**
     * The face clicked, or null when the game does not know it.
     */
    public Direction getFace() {
        return face;
    }

    public static class LeftClickBlock extends PlayerInteractEvent {
        public LeftClickBlock(Player player, Level level, BlockPos pos, Direction face) {
            super(player, level, pos, face);
        }
    }
}
