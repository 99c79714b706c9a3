// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): a player's position, inventory and messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public abstract class Player {

    private final Inventory inventory = new Inventory();
    private Vec3 position;
    /** What the player dropped, and the messages shown on the action bar and in the chat. */
    public final List<ItemStack> dropped = new ArrayList<>();
    public final List<Component> actionBar = new ArrayList<>();
    public final List<Component> chat = new ArrayList<>();

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    /** distanceToSqr */
    public double m_20238_(Vec3 to) {
        double dx = position.x() - to.x();
        double dy = position.y() - to.y();
        double dz = position.z() - to.z();
        return dx * dx + dy * dy + dz * dz;
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** drop */
    public void m_36176_(ItemStack stack, boolean includeThrowerName) {
        dropped.add(stack);
    }

    /** displayClientMessage */
    public void m_5661_(Component message, boolean onActionBar) {
        (onActionBar ? actionBar : chat).add(message);
    }
}
