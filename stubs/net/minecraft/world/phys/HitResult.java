package net.minecraft.world.phys;

/**
 * Stand-in for what the crosshair is on.
 */
public abstract class HitResult {
    /**
     * The kind of thing hit.
     */
    public abstract Type m_6662_();

    public enum Type {
        /**
         * The game also has MISS and ENTITY.
         */
        BLOCK
    }
}
