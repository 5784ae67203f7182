/*
 * Creates the two client key mappings when the mod bus fires the key-mapping registration event on
 * the client, then registers both under one controls category. The fields stay null until that
 * event, which is why every reader null-checks them.
 */
package se.ralranor.client;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

import se.ralranor.SERalranorMod;

@Mod.EventBusSubscriber(modid = SERalranorMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class Keybinds {
    public static KeyMapping ACTIVATE_ULTIMINE;
    public static KeyMapping CYCLE_PATTERN;

    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        ACTIVATE_ULTIMINE = new KeyMapping("key.arcticveinminer.activate", 
                GLFW.GLFW_KEY_GRAVE_ACCENT, "category.arcticveinminer.main");
        
        // Left shift by default, so holding shift acts as the cycle modifier.
        CYCLE_PATTERN = new KeyMapping("key.arcticveinminer.cycle_pattern", 
                GLFW.GLFW_KEY_LEFT_SHIFT, "category.arcticveinminer.main");

        event.register(ACTIVATE_ULTIMINE);
        event.register(CYCLE_PATTERN);
    }
}
