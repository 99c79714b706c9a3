// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): a packet's bytes.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {

    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private byte[] bytes;
    private int readIndex;

    /** writeBlockPos */
    public void m_130064_(BlockPos pos) {
        // The game packs the position into one long; here it is three VarInts.
        m_130130_(pos.x());
        m_130130_(pos.y());
        m_130130_(pos.z());
    }

    /** readBlockPos */
    public BlockPos m_130135_() {
        return new BlockPos(m_130242_(), m_130242_(), m_130242_());
    }

    /** writeVarInt: seven bits a byte, the high bit set while more follow */
    public void m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            written.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        written.write(value);
    }

    /** readVarInt */
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = bytes()[readIndex++];
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    /** writeItem: the count (0 for an empty stack), then the item's id */
    public void m_130055_(ItemStack stack) {
        // The game writes a presence flag, a numeric id, a count byte and NBT; here it is a VarInt
        // count, then the id text.
        m_130130_(stack.m_41619_() ? 0 : stack.m_41613_());
        if (!stack.m_41619_()) {
            byte[] id = ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString().getBytes(StandardCharsets.UTF_8);
            m_130130_(id.length);
            written.write(id, 0, id.length);
        }
    }

    /** readItem */
    public ItemStack m_130267_() {
        int count = m_130242_();
        if (count == 0) {
            return new ItemStack(Items.f_41852_, 0);
        }
        int length = m_130242_();
        String id = new String(bytes(), readIndex, length, StandardCharsets.UTF_8);
        readIndex += length;
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count);
    }

    private byte[] bytes() {
        if (bytes == null) {
            bytes = written.toByteArray();
        }
        return bytes;
    }
}
