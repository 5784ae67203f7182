/*
 * Sets up the mod's single Forge network channel and registers its one message, the Ultimine
 * toggle packet, with its encoder, decoder and handler.
 */
package se.ralranor.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import se.ralranor.SERalranorMod;

public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both the client and server checks compare against this same string, so a peer reporting any
     * other version is refused.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath(SERalranorMod.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids are handed out in registration order, so both sides must register messages in the
        // same order.
        int id = 0;
        INSTANCE.registerMessage(
            id++,
            UltimineStatePacket.class,
            UltimineStatePacket::encode,
            UltimineStatePacket::decode,
            UltimineStatePacket::handle
        );
    }
}
