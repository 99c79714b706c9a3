// Stand-in for Forge 47 (stubs/, written from the mod's callers): what a packet handler is handed.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {

    public static class Context {

        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** Runs the work: the game here has one thread. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** The sending player on the way to the server; null on the way to the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        public void setPacketHandled(boolean handled) {
        }
    }
}
