package net.minecraftforge.eventbus.api;

/**
 * Stand-in for Forge's event base: an event that a listener may cancel.
 */
public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Any event can be cancelled here; Forge throws unless the event is marked cancelable.
     */
    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
