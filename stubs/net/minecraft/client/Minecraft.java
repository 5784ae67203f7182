package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * Stand-in for the game client: one instance whose fields the host sets.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The player, or null on menus. */
    public LocalPlayer f_91074_;
    /** The level, or null on menus. */
    public Level f_91073_;
    public final Font f_91062_ = new Font();
    /** What the crosshair is on, or null. */
    public HitResult f_91077_;
    public final GameRenderer f_91063_ = new GameRenderer();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    /** The game's key list. */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    /** This client's player on the integrated server: the sender of what the client sends. */
    public ServerPlayer serverPlayer;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }
}
