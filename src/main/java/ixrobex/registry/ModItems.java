/*
 * Registers one BlockItem for each case block, under the same names as ModBlocks and with default
 * Item.Properties. Each supplier calls get() on a ModBlocks entry, so it works only because Forge
 * fires block registration before item registration.
 */
package ixrobex.registry;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Block items for the four cases, so they appear in inventory and creative. */
public class ModItems {

    /**
     * This register also has to be attached to the mod event bus, or none of these items exist.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ixrobex");

    public static final RegistryObject<Item> LOOT_CASE =
            ITEMS.register("loot_case",
                    () -> new BlockItem(ModBlocks.LOOT_CASE.get(), new Item.Properties()));

    public static final RegistryObject<Item> LOOT_CASE_IRON =
            ITEMS.register("loot_case_iron",
                    () -> new BlockItem(ModBlocks.LOOT_CASE_IRON.get(), new Item.Properties()));

    public static final RegistryObject<Item> LOOT_CASE_GOLD =
            ITEMS.register("loot_case_gold",
                    () -> new BlockItem(ModBlocks.LOOT_CASE_GOLD.get(), new Item.Properties()));

    /**
     * Adding a tier takes a block in ModBlocks, an entry here, and a line in ModCreativeTabs.
     */
    public static final RegistryObject<Item> LOOT_CASE_DIAMOND =
            ITEMS.register("loot_case_diamond",
                    () -> new BlockItem(ModBlocks.LOOT_CASE_DIAMOND.get(), new Item.Properties()));
}
