package net.minecraft.client.renderer;

/**
 * Stand-in for the game's render types.
 */
public class RenderType {
    private static final RenderType LINES = new RenderType();

    /**
     * Lines.
     */
    public static RenderType m_110504_() {
        return LINES;
    }
}
