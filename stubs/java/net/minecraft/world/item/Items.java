// Stand-in for Minecraft 1.20.1 (stubs/): the game's items that the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {

    /** AIR */
    public static final Item f_41852_ = get("air");
    /** IRON_INGOT */
    public static final Item f_42416_ = get("iron_ingot");
    /** GOLD_INGOT */
    public static final Item f_42417_ = get("gold_ingot");
    /** DIAMOND */
    public static final Item f_42415_ = get("diamond");

    private static Item get(String name) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
    }
}
