package net.minecraftforge.fml.config;

/**
 * Stand-in for Forge's mod config: the kinds of config a mod registers.
 */
public class ModConfig {
    public enum Type {
        /**
         * Only COMMON here; Forge also has CLIENT and SERVER.
         */
        COMMON
    }
}
