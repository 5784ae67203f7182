package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

/**
 * Stand-in for the client's own player.
 */
public class LocalPlayer extends Player {
    public LocalPlayer(UUID uuid) {
        super(uuid);
    }
}
