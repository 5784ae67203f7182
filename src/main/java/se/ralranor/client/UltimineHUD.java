/*
 * Draws a text overlay in the top-left corner while the activate key is held. The first line names
 * the current pattern, and a scroll hint appears below it when the cycle key is held too. Nothing
 * is drawn when the mod is disabled, no world is loaded, or PatternRegistry has no current
 * pattern.
 */
package se.ralranor.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import se.ralranor.SERalranorMod;
import se.ralranor.config.SERalranorConfig;
import se.ralranor.patterns.MiningPattern;
import se.ralranor.patterns.PatternRegistry;

@Mod.EventBusSubscriber(modid = SERalranorMod.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class UltimineHUD {
    /**
     * The Post event fires once for each overlay layer, so filtering on the crosshair layer draws
     * the text once per frame.
     */
    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        // Only render on crosshair overlay
        if (event.getOverlay() != VanillaGuiOverlay.CROSSHAIR.type()) {
            return;
        }
        
        // This is the runtime copy set by SERalranorConfig.onLoad, so it stays false, hiding the
        // overlay, until the config has loaded.
        if (!SERalranorConfig.enabled) return;
        
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        
        boolean isActive = Keybinds.ACTIVATE_ULTIMINE != null && Keybinds.ACTIVATE_ULTIMINE.m_90857_();
        if (!isActive) return;
        
        MiningPattern pattern = PatternRegistry.getCurrentPattern();
        if (pattern == null) return;
        
        GuiGraphics guiGraphics = event.getGuiGraphics();
        Font font = mc.f_91062_;
        
        int x = 10;
        int y = 10;
        
        // Render pattern name
        String patternName = pattern.getName();
        Component text = Component.m_237113_("Pattern: " + patternName);
        guiGraphics.m_280614_(font, text, x, y, -1, true);
        
        // Render instructions while the cycle key is held
        boolean isShiftDown = Keybinds.CYCLE_PATTERN != null && Keybinds.CYCLE_PATTERN.m_90857_();
        if (isShiftDown) {
            // The hint sits at y = 10 + 9 + 2 = 21: one text line below the name with a two-pixel
            // gap.
            Component hint = Component.m_237113_("Scroll to change pattern");
            // 9 is the font's line height
            guiGraphics.m_280614_(font, hint, x, y + 9 + 2, -86, true);
        }
    }
}
