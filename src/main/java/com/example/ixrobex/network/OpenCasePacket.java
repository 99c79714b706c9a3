package com.example.ixrobex.network;

import com.example.ixrobex.client.ClientHooks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server -> client: start the opening animation. Carries the case position and
 * the full horizontal strip of item stacks to scroll through.
 *
 * {@link ItemStack}s are used (not loot ids) so modded items and NBT variants
 * (enchanted books, potions...) render exactly. The strip length is written as a VarInt.
 */
public class OpenCasePacket {

    private final BlockPos pos;
    private final List<ItemStack> strip;

    public OpenCasePacket(BlockPos pos, List<ItemStack> strip) {
        this.pos = pos;
        this.strip = strip;
    }

    public BlockPos pos() { return pos; }

    public List<ItemStack> strip() { return strip; }

    public static void encode(OpenCasePacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        buf.m_130130_(msg.strip.size());
        for (ItemStack stack : msg.strip) {
            buf.m_130055_(stack);
        }
    }

    public static OpenCasePacket decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        int size = buf.m_130242_();
        List<ItemStack> strip = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            strip.add(buf.m_130267_());
        }
        return new OpenCasePacket(pos, strip);
    }

    public static void handle(OpenCasePacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> ClientHooks.openCase(msg)));
        ctx.setPacketHandled(true);
    }
}
