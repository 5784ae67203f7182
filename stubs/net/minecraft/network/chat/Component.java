package net.minecraft.network.chat;

/**
 * Stand-in for the game's text component.
 */
public class Component {
    public final String text;

    private Component(String text) {
        this.text = text;
    }

    /**
     * A literal text.
     */
    public static Component m_237113_(String text) {
        return new Component(text);
    }
}
