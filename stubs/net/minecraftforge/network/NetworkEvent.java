package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

/**
 * Stand-in for Forge's network event: the context a message is handled in.
 */
public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        /**
         * Runs the work; the stand-in has only the main thread.
         */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /**
         * Nothing in the stand-in waits for the mark.
         */
        public void setPacketHandled(boolean handled) {}
    }
}
