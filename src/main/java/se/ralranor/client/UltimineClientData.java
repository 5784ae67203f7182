/*
 * Turns client key and scroll input into mining control. A key event compares the activate key's
 * state with the last state sent and notifies the server only when it changes. A scroll with both
 * the activate and cycle keys held steps the current pattern in PatternRegistry, and nothing here
 * sends that change to the server.
 */
package se.ralranor.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import se.ralranor.SERalranorMod;
import se.ralranor.network.NetworkHandler;
import se.ralranor.network.UltimineStatePacket;
import se.ralranor.patterns.PatternRegistry;

@Mod.EventBusSubscriber(modid = SERalranorMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class UltimineClientData {
    /**
     * Starts false, so the first press sends true and the matching release sends false.
     */
    private static boolean wasActive = false;
    private static int lastScrollAmount = 0;

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        // No player or level means no world is loaded, for example on the title screen, so there
        // is nothing to send.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        boolean isActive = Keybinds.ACTIVATE_ULTIMINE != null && Keybinds.ACTIVATE_ULTIMINE.m_90857_();

        // Send state update to server when key state changes
        if (isActive != wasActive) {
            // Key events also fire for unrelated keys and repeats; comparing with wasActive keeps
            // those from sending duplicate packets.
            NetworkHandler.INSTANCE.sendToServer(new UltimineStatePacket(isActive));
            wasActive = isActive;
        }

        // Handle pattern cycling with Shift + mouse scroll
        // This is handled in onMouseScroll event
    }

    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        boolean isActive = Keybinds.ACTIVATE_ULTIMINE != null && Keybinds.ACTIVATE_ULTIMINE.m_90857_();
        boolean isShiftDown = Keybinds.CYCLE_PATTERN != null && Keybinds.CYCLE_PATTERN.m_90857_();

        if (isActive && isShiftDown) {
            double scrollDelta = event.getScrollDelta();
            // A positive delta steps forward and a negative one backward; a zero delta changes
            // nothing and leaves the event uncancelled.
            if (scrollDelta > 0) {
                // Cycle forward
                PatternRegistry.cyclePattern();
                event.setCanceled(true);
            } else if (scrollDelta < 0) {
                // Cycle backward
                PatternRegistry.cyclePatternBackward();
                event.setCanceled(true);
            }
        }
    }
}
