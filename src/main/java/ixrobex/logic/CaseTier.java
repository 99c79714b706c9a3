package ixrobex.logic;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/** Case quality tier. Each tier (except BASIC) pulls from the subset of items that the matching material can craft. */
public enum CaseTier {
    BASIC(null),
    IRON(() -> Items.f_42416_),
    GOLD(() -> Items.f_42417_),
    DIAMOND(() -> Items.f_42415_);

    private final Supplier<Item> filterMaterial;

    CaseTier(Supplier<Item> filterMaterial) {
        this.filterMaterial = filterMaterial;
    }

    /** Material item whose craftable set defines this tier. Null for BASIC (no filter). */
    public Item filterMaterial() {
        return filterMaterial == null ? null : filterMaterial.get();
    }
}
