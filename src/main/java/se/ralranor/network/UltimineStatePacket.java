/*
 * Carries a player's Ultimine on/off choice as one boolean; on the server the handler stores it
 * per player in UltimineServerData, which the mining handler checks before any multi-block break.
 */
package se.ralranor.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

import se.ralranor.handlers.UltimineServerData;

/**
 * Packet for sending Ultimine toggle state from client to server
 */
public class UltimineStatePacket {
    private final boolean active;

    public UltimineStatePacket(boolean active) {
        this.active = active;
    }

    public static void encode(UltimineStatePacket packet, FriendlyByteBuf buffer) {
        buffer.writeBoolean(packet.active);
    }

    public static UltimineStatePacket decode(FriendlyByteBuf buffer) {
        return new UltimineStatePacket(buffer.readBoolean());
    }

    public static void handle(UltimineStatePacket packet, Supplier<NetworkEvent.Context> context) {
        // The store is queued onto the main server thread, so it does not race with the block
        // event handlers reading the same map.
        context.get().enqueueWork(() -> {
            if (context.get().getDirection().getReceptionSide().isServer()) {
                ServerPlayer player = context.get().getSender();
                // Without a sending player there is no id to key the state by, so the packet is
                // ignored.
                if (player != null) {
                    UltimineServerData.setActive(player.m_20148_(), packet.active);
                }
            }
        });
        context.get().setPacketHandled(true);
    }
}
