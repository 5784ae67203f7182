package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for Forge's common setup event.
 */
public class FMLCommonSetupEvent extends Event {
    /**
     * Runs the work; the stand-in has only the main thread.
     */
    public void enqueueWork(Runnable work) {
        // Runs at once here; Forge defers it until the parallel setup ends.
        work.run();
    }
}
