/*
 * Registers one creative tab in the "ixrobex" namespace through the vanilla registry key. Its
 * builder receives a Component made from the key "itemGroup.ixrobex", a supplier yielding a
 * diamond case ItemStack, and a lambda that adds the four ModItems entries. Those lambdas run only
 * when the tab is built or filled, after items exist, so calling get() inside them is valid.
 */
package ixrobex.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Places all four cases in a dedicated creative tab.
 */
public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "ixrobex");

    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.ixrobex"))
                    .m_257737_(() -> new ItemStack(ModItems.LOOT_CASE_DIAMOND.get()))
                    .m_257501_((params, output) -> {
                        // The order of these calls sets the order shown: basic, iron, gold,
                        // diamond.
                        output.m_246326_(ModItems.LOOT_CASE.get());
                        output.m_246326_(ModItems.LOOT_CASE_IRON.get());
                        output.m_246326_(ModItems.LOOT_CASE_GOLD.get());
                        output.m_246326_(ModItems.LOOT_CASE_DIAMOND.get());
                    })
                    .m_257652_()
    );
}
