package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for Forge's input events, posted by the game on a key press or release and a scroll.
 */
public class InputEvent extends Event {
    public static class Key extends InputEvent {}

    public static class MouseScrollingEvent extends InputEvent {
        private final double scrollDelta;

        public MouseScrollingEvent(double scrollDelta) {
            this.scrollDelta = scrollDelta;
        }

        public double getScrollDelta() {
            return scrollDelta;
        }
    }
}
