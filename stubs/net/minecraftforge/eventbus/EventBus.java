package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Stand-in for Forge's event bus: dispatches each event by its type and the listeners' priority.
 */
public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, Consumer<Event> call) {}

    /**
     * Kept sorted by priority; the sort is stable, so equal priorities keep the order of
     * registration.
     */
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> owner = statics ? (Class<?>) target : target.getClass();
        for (Method method : owner.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || Modifier.isStatic(method.getModifiers()) != statics) continue;
            method.setAccessible(true);
            // A method with no parameter fails here on the array index; Forge rejects it with
            // IllegalArgumentException.
            add(new Listener(method.getParameterTypes()[0], subscribe.priority(), event -> {
                try {
                    method.invoke(statics ? null : target, event);
                } catch (ReflectiveOperationException e) {
                    // A listener's exception reaches post wrapped in IllegalStateException; Forge
                    // rethrows it unwrapped after its exception handler.
                    throw new IllegalStateException(e instanceof InvocationTargetException ? e.getCause() : e);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        add(new Listener(type, EventPriority.NORMAL, (Consumer<Event>) listener));
    }

    private void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    /**
     * Once cancelled, an event reaches no further listener, as none here asks for cancelled ones.
     */
    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            if (listener.type().isInstance(event) && !event.isCanceled()) listener.call().accept(event);
        }
        return event.isCanceled();
    }
}
