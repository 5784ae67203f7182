/*
 * Drives the client through Main's key, scroll and render steps and checks the results. The
 * activate key is mirrored into the server's per-player flag, scrolling is taken only while both
 * keys are held, and the HUD text and the outline preview of the blocks to mine are checked.
 * GameTest starts each test with both keys up and puts back any config a test changed.
 */
package se.ralranor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import se.ralranor.GameTest;
import se.ralranor.config.SERalranorConfig;
import se.ralranor.handlers.UltimineServerData;
import se.ralranor.patterns.PatternRegistry;

class ClientTest extends GameTest {
    @Test
    void activateKeyMarksThePlayerActiveOnTheServerUntilReleased() {
        UUID id = player.m_20148_();
        Main.pressKey(ACTIVATE, true);
        assertTrue(UltimineServerData.isActive(id));
        Main.pressKey(ACTIVATE, false);
        assertFalse(UltimineServerData.isActive(id));
    }

    @Test
    void keyEventsThatDoNotChangeTheActivateKeySendNothing() {
        UUID id = player.m_20148_();
        Main.pressKey(ACTIVATE, true);
        // With the key still down the flag is cleared by hand. A cycle-key event must not send the
        // activate state again, so the client sends only when that key changes.
        UltimineServerData.setActive(id, false);
        Main.pressKey(CYCLE, true);
        assertFalse(UltimineServerData.isActive(id));
    }

    @Test
    void scrollingWithBothKeysCyclesBothWaysAndWraps() {
        choose("Vein");
        // choose let the cycle key go but left activate held, so this makes both held again.
        Main.pressKey(CYCLE, true);
        assertTrue(Main.scroll(1));
        assertEquals("Small Tunnel", PatternRegistry.getCurrentPattern().getName());
        // Vein goes up to Small Tunnel and back down to Vein, one more step down lands on 3x3
        // Square, and one up returns to Vein.
        assertTrue(Main.scroll(-1));
        assertTrue(Main.scroll(-1));
        assertEquals("3x3 Square", PatternRegistry.getCurrentPattern().getName());
        Main.scroll(1);
        assertEquals("Vein", PatternRegistry.getCurrentPattern().getName());
    }

    @Test
    void scrollingWithoutBothKeysChangesNothing() {
        choose("Vein");
        // Only activate is held here, and below only cycle, so neither scroll is taken.
        assertFalse(Main.scroll(1));
        Main.pressKey(ACTIVATE, false);
        Main.pressKey(CYCLE, true);
        assertFalse(Main.scroll(-1));
        assertEquals("Vein", PatternRegistry.getCurrentPattern().getName());
    }

    @Test
    void hudNamesThePatternAtTheTopLeftAndHintsWhileCycling() {
        choose("Vein");
        // One line at (10, 10) while the cycle key is up, and a hint line follows while it is
        // down.
        assertEquals(List.of(new GuiGraphics.Drawn("Pattern: Vein", 10, 10, -1)), Main.renderFrame().hud());
        Main.pressKey(CYCLE, true);
        assertEquals(List.of("Pattern: Vein", "Scroll to change pattern"),
                Main.renderFrame().hud().stream().map(GuiGraphics.Drawn::text).toList());
    }

    @Test
    void hudShowsNothingWhenTheModIsDisabledOrTheKeyIsUp() {
        choose("Vein");
        config(SERalranorConfig.ENABLED, false);
        assertEquals(List.of(), Main.renderFrame().hud());
        config(SERalranorConfig.ENABLED, true);
        Main.pressKey(ACTIVATE, false);
        assertEquals(List.of(), Main.renderFrame().hud());
    }

    @Test
    void previewOutlinesEachBlockToMineFromTheCameraInThePreviewColour() {
        Set<BlockPos> ore = oreLine(3);
        config(SERalranorConfig.PREVIEW_COLOR, 0x80FF0000);
        choose("Vein");
        aimAt(at(0, 0, 0));
        // The boxes come out relative to the camera. With the camera at y 4 and x, z at 0, adding
        // 4 to min y gives the block's own position.
        Minecraft.m_91087_().f_91063_.m_109153_().position = new Vec3(0, 4, 0);

        List<VertexConsumer.Box> outlines = Main.renderFrame().outlines();
        assertEquals(ore.size(), outlines.size());
        for (VertexConsumer.Box box : outlines) {
            assertTrue(ore.contains(at((int) box.min().x, (int) box.min().y + 4, (int) box.min().z)));
            // The colour 0x80FF0000 splits as alpha 0x80 = 128 and red 0xFF, giving 1, 0, 0 and
            // 128/255.
            assertEquals(List.of(1f, 0f, 0f, 128 / 255f), List.of(box.r(), box.g(), box.b(), box.a()));
        }
    }

    @Test
    void noPreviewWhenThePreviewOrTheModIsOff() {
        oreLine(3);
        choose("Vein");
        aimAt(at(0, 0, 0));
        config(SERalranorConfig.SHOW_PREVIEW, false);
        assertEquals(List.of(), Main.renderFrame().outlines());
        config(SERalranorConfig.SHOW_PREVIEW, true);
        // Both switches are checked separately: preview on but mod off also draws nothing.
        config(SERalranorConfig.ENABLED, false);
        assertEquals(List.of(), Main.renderFrame().outlines());
    }

    private static void aimAt(BlockPos pos) {
        // Sets what the crosshair is on to a hit on the block's top face.
        Minecraft.m_91087_().f_91077_ = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
    }
}
