/*
 * Builds the mod's one network channel and registers its two packet types; register must run on
 * both sides before any packet is sent.
 */
package ixrobex.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/** Network setup. Protocol version pinned to "1"; bump on incompatible packet changes. */
public class ModNetwork {

    private static final String PROTOCOL = "1";

    /**
     * Both acceptance checks require the remote version to equal PROTOCOL exactly.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("ixrobex", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    public static void register() {
        // Ids follow call order, 0 then 1, so reordering these calls changes the ids.
        int id = 0;
        CHANNEL.registerMessage(id++, OpenCasePacket.class,
                OpenCasePacket::encode, OpenCasePacket::decode, OpenCasePacket::handle);
        CHANNEL.registerMessage(id++, ClaimPacket.class,
                ClaimPacket::encode, ClaimPacket::decode, ClaimPacket::handle);
    }
}
