package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for Forge's overlay render events, posted for each overlay the game draws.
 */
public class RenderGuiOverlayEvent extends Event {
    private final VanillaGuiOverlay overlay;
    private final GuiGraphics guiGraphics;

    RenderGuiOverlayEvent(VanillaGuiOverlay overlay, GuiGraphics guiGraphics) {
        this.overlay = overlay;
        this.guiGraphics = guiGraphics;
    }

    /**
     * Gives the overlay itself, where Forge gives a NamedGuiOverlay matched against type().
     */
    public VanillaGuiOverlay getOverlay() {
        return overlay;
    }

    public GuiGraphics getGuiGraphics() {
        return guiGraphics;
    }

    public static class Post extends RenderGuiOverlayEvent {
        public Post(VanillaGuiOverlay overlay, GuiGraphics guiGraphics) {
            super(overlay, guiGraphics);
        }
    }
}
