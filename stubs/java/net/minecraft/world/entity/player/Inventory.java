// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): a player's 36 main slots.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Inventory {

    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, new ItemStack(Items.f_41852_, 0)));

    /** add: tops up matching stacks, then fills empty slots; false when not all of the stack fits. */
    public boolean m_36054_(ItemStack stack) {
        for (ItemStack slot : items) {
            if (slot.m_41720_() == stack.m_41720_() && !slot.m_41619_()) {
                int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                slot.setCount(slot.m_41613_() + moved);
                stack.setCount(stack.m_41613_() - moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.m_41777_());
                stack.setCount(0);
            }
        }
        return stack.m_41619_();
    }
}
