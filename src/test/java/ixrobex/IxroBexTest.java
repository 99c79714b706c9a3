/*
 * Checks what loading the mod registers. Each of the four case ids has a block of the expected
 * tier, and the item under the same id is a BlockItem for that block. The tab ixrobex:main lists
 * the four cases from basic to diamond, with the diamond case as its icon.
 */
package ixrobex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Map;

import ixrobex.block.IxroBexBlock;
import ixrobex.logic.CaseTier;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

class IxroBexTest {

    @Test
    void loadingRegistersTheFourCasesTheirItemsAndTheCreativeTab() {
        // Building a Game runs its static block, which loads the mod once for the whole run.
        new Game();
        Map.of("loot_case", CaseTier.BASIC, "loot_case_iron", CaseTier.IRON, "loot_case_gold", CaseTier.GOLD,
                "loot_case_diamond", CaseTier.DIAMOND).forEach((name, tier) -> {
            ResourceLocation id = new ResourceLocation("ixrobex", name);
            Block block = ForgeRegistries.BLOCKS.getValue(id);
            assertEquals(tier, ((IxroBexBlock) block).tier());
            assertSame(block, ((BlockItem) ForgeRegistries.ITEMS.getValue(id)).getBlock());
        });
        CreativeModeTab tab = Registries.f_279569_.getValue(new ResourceLocation("ixrobex", "main"));
        // Each tab entry is a single item, in tier order.
        assertEquals("[1 ixrobex:loot_case, 1 ixrobex:loot_case_iron, 1 ixrobex:loot_case_gold,"
                + " 1 ixrobex:loot_case_diamond]", tab.getDisplayItems().toString());
        assertEquals("1 ixrobex:loot_case_diamond", tab.getIconItem().toString());
    }
}
