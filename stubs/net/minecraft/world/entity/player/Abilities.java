package net.minecraft.world.entity.player;

/**
 * Stand-in for a player's abilities.
 */
public class Abilities {
    /** Creative: blocks break at once, with no drops and no wear. */
    public boolean f_35937_;
}
