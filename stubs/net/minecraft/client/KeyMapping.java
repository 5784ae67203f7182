package net.minecraft.client;

/**
 * Stand-in for a key of the game's controls; the host presses and releases it.
 */
public class KeyMapping {
    public final String name;
    public final int key;
    public final String category;
    private boolean down;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    /**
     * Is down.
     */
    public boolean m_90857_() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }
}
