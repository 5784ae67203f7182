package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Stand-in for Forge's entry point: the game's event bus, one for client and server.
 */
public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new EventBus();
}
