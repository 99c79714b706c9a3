/*
 * Carries a case block position from the client so the server can grant that player the pending
 * reward there; decode reads the position in the order encode wrote it, and handle passes it to
 * CaseManager.claim.
 */
package ixrobex.network;

import java.util.function.Supplier;

import ixrobex.logic.CaseManager;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ClaimPacket {

    private final BlockPos pos;

    public ClaimPacket(BlockPos pos) {
        this.pos = pos;
    }

    public static void encode(ClaimPacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
    }

    public static ClaimPacket decode(FriendlyByteBuf buf) {
        return new ClaimPacket(buf.m_130135_());
    }

    public static void handle(ClaimPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The claim runs later on the main server thread, where the world and CaseManager's shared
        // pending map are used.
        ctx.enqueueWork(() -> {
            ServerPlayer sender = ctx.getSender();
            // getSender is null when no server-side player sent the packet; nothing is claimed
            // then.
            if (sender != null) {
                CaseManager.claim(sender, msg.pos);
            }
        });
        ctx.setPacketHandled(true);
    }
}
