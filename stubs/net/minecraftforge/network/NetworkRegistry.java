package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Stand-in for Forge's channel registry. Client and server are one process here, so both always
 * speak the same protocol version.
 */
public class NetworkRegistry {
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        // Ignores all arguments; Forge registers the name and checks versions.
        return new SimpleChannel();
    }
}
