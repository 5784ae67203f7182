package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for Forge's key registration event: adds each mapping to the game's key list.
 */
public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping key) {
        Minecraft.m_91087_().keyMappings.add(key);
    }
}
