package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/**
 * Stand-in for the game's GUI drawing: keeps each string drawn, for the host to read.
 */
public class GuiGraphics {
    public record Drawn(String text, int x, int y, int colour) {}

    public final List<Drawn> drawn = new ArrayList<>();

    /**
     * Draw a string.
     */
    public void m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
        // Font and shadow are ignored, unlike in the game.
        drawn.add(new Drawn(text.text, x, y, colour));
    }
}
