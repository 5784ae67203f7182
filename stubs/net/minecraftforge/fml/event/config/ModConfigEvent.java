package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for Forge's config events, fired on the mod bus at load and after a change.
 */
public class ModConfigEvent extends Event {
    /**
     * Carries no config here; Forge's config events give it by getConfig().
     */
    public static class Loading extends ModConfigEvent {}

    public static class Reloading extends ModConfigEvent {}
}
