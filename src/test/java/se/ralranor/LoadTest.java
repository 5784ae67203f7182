/*
 * Checks what loading the mod leaves in place: the common config spec, the two key mappings in
 * order with their names and categories present in the English language file, the activate key
 * reaching the server, and the config defaults copied into static fields and copied again on
 * reload.
 */
package se.ralranor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import se.ralranor.config.SERalranorConfig;
import se.ralranor.handlers.UltimineServerData;

class LoadTest extends GameTest {
    @Test
    void loadingRegistersTheConfigTheNamedKeysAndTheMessage() throws IOException {
        // Same instance, not just an equal spec.
        assertSame(SERalranorConfig.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));

        List<KeyMapping> keys = Minecraft.m_91087_().keyMappings;
        // Only these two keys, with activate before cycle.
        assertEquals(List.of(ACTIVATE, CYCLE), keys.stream().map(key -> key.name).toList());
        try (InputStream lang = getClass().getResourceAsStream("/assets/arcticveinminer/lang/en_us.json")) {
            String names = new String(lang.readAllBytes(), StandardCharsets.UTF_8);
            for (KeyMapping key : keys) {
                // Each name and category must appear as a quoted string somewhere in the file.
                assertTrue(names.contains('"' + key.name + '"') && names.contains('"' + key.category + '"'));
            }
        }

        // The world was joined with both keys up, so this press is a change that the client passes
        // to the server.
        Main.pressKey(ACTIVATE, true);
        assertTrue(UltimineServerData.isActive(player.m_20148_()));
    }

    @Test
    void configDefaultsReachTheFieldsAndAChangeReachesThemOnReload() {
        assertTrue(SERalranorConfig.enabled);
        assertEquals(256, SERalranorConfig.maxBlocksPerOperation);
        assertEquals(64, SERalranorConfig.maxVeinDepth);
        assertEquals(1.0, SERalranorConfig.durabilityMultiplier);
        assertEquals(0xFFFFFFFF, SERalranorConfig.previewColor);

        // config posts a reload event, and the field changes only if that event copies the new
        // value across.
        config(SERalranorConfig.TUNNEL_LENGTH, 7);
        assertEquals(7, SERalranorConfig.tunnelLength);
    }
}
