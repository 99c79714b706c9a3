package com.example.ixrobex.logic;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** Quality of a case: determines which crafting material its loot pool is built from. */
public enum CaseTier {
    /** Base case: any registered item. */
    BASIC(null),
    /** Loot = items craftable using iron ingots. */
    IRON(() -> Items.f_42416_),
    /** Loot = items craftable using gold ingots. */
    GOLD(() -> Items.f_42417_),
    /** Loot = items craftable using diamonds. */
    DIAMOND(() -> Items.f_42415_);

    private final Supplier<Item> filterMaterial;

    CaseTier(Supplier<Item> filterMaterial) {
        this.filterMaterial = filterMaterial;
    }

    /**
     * The material that filters this case's loot pool, or null for no filter.
     */
    public Item filterMaterial() {
        return filterMaterial == null ? null : filterMaterial.get();
    }
}
