package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/**
 * Stand-in for Forge's event bus interface.
 */
public interface IEventBus {
    /**
     * Subscribes the static @SubscribeEvent methods of a class, or the non-static ones of an object.
     */
    void register(Object target);

    /**
     * Subscribes a listener to the events of the type its method takes.
     */
    <T extends Event> void addListener(Consumer<T> listener);

    /**
     * Hands the event to every listener whose type accepts it, highest priority first, and tells
     * whether it ended cancelled.
     */
    boolean post(Event event);
}
