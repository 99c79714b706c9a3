// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): a count of one item.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public final class ItemStack {

    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** copy */
    public ItemStack m_41777_() {
        // Copies even an empty stack into a new one, where Minecraft returns its shared empty
        // stack.
        return new ItemStack(item, count);
    }

    /** getMaxStackSize */
    public int m_41741_() {
        return item.maxStackSize;
    }

    /** getCount */
    public int m_41613_() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return item == Items.f_41852_ || count <= 0;
    }

    /** getItem */
    public Item m_41720_() {
        return item;
    }

    /** getHoverName */
    public Component m_41786_() {
        return Component.m_237115_(item.m_5524_());
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
