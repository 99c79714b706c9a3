/*
 * Carries a block position and a list of item stacks to the client, where handle passes them to
 * ClientHooks.openCase on the main thread. encode writes the position, the count, then each stack;
 * decode reads them in that order, so the two must change together.
 */
package ixrobex.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import ixrobex.client.ClientHooks;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: instructs the client to run the roulette animation. Carries the
 * animation strip (length STRIP_SIZE, winner at WINNER_INDEX), not just the reward.
 */
public class OpenCasePacket {

    private final BlockPos pos;
    private final List<ItemStack> strip;

    public OpenCasePacket(BlockPos pos, List<ItemStack> strip) {
        this.pos = pos;
        this.strip = strip;
    }

    public BlockPos pos() {
        return pos;
    }

    public List<ItemStack> strip() {
        return strip;
    }

    public static void encode(OpenCasePacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        // The count comes before the stacks so decode knows how many to read; an empty list sends
        // only a zero.
        buf.m_130130_(msg.strip.size());
        for (ItemStack s : msg.strip) {
            buf.m_130055_(s);
        }
    }

    public static OpenCasePacket decode(FriendlyByteBuf buf) {
        BlockPos pos = buf.m_130135_();
        int size = buf.m_130242_();
        // With a count of 3, the list is sized for three stacks and the loop reads exactly three.
        List<ItemStack> strip = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            strip.add(buf.m_130267_());
        }
        return new OpenCasePacket(pos, strip);
    }

    public static void handle(OpenCasePacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Handlers run off the main thread, so the work is queued there before it touches client
        // state.
        ctx.enqueueWork(() -> {
            // Indirected so the server never loads client-only classes.
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ClientHooks.openCase(msg));
        });
        ctx.setPacketHandled(true);
    }
}
