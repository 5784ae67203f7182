package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

/**
 * Stand-in for the game's camera; the host places it.
 */
public class Camera {
    public Vec3 position = new Vec3(0, 0, 0);

    /**
     * The camera's position.
     */
    public Vec3 m_90583_() {
        return position;
    }
}
