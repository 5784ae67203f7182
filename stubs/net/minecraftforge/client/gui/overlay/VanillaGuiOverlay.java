package net.minecraftforge.client.gui.overlay;

/**
 * Stand-in for the game's own overlays; here each overlay stands for its own type.
 */
public enum VanillaGuiOverlay {
    HOTBAR, CROSSHAIR;

    public VanillaGuiOverlay type() {
        return this;
    }
}
