/*
 * Declares a deferred block register for the "ixrobex" namespace and four entries, each pairing an
 * IxroBexBlock with one CaseTier and a MapColor passed through props. The entries are suppliers,
 * so no block exists until the register has been attached to the mod event bus and the block
 * registry event fires. ModItems reads these entries with get() inside its own suppliers, which
 * relies on Forge registering blocks before items.
 */
package ixrobex.registry;

import ixrobex.block.IxroBexBlock;
import ixrobex.logic.CaseTier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the four case blocks.
 *
 * All tiers share the same base properties and differ only in map color
 * and tier.
 */
public class ModBlocks {

    /**
     * Nothing below is created unless this register is attached to the mod event bus.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "ixrobex");

    // -------------------------------------------------------------------------
    // Helper — shared base properties for all case tiers
    // -------------------------------------------------------------------------
    private static BlockBehaviour.Properties props(MapColor color) {
        // Each call starts a fresh builder, so every supplier gets its own Properties instance
        // rather than sharing one; the color argument is the only input that varies between tiers.
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(color)
                .m_60978_(2.5f)
                .m_60918_(SoundType.f_56736_)
                .m_60953_(state -> 14);               // light level 14 for every tier
    }

    // -------------------------------------------------------------------------
    // Blocks
    // -------------------------------------------------------------------------
    public static final RegistryObject<Block> LOOT_CASE = BLOCKS.register("loot_case",
            () -> new IxroBexBlock(props(MapColor.f_283889_), CaseTier.BASIC));

    /**
     * Registry names here match the names used in ModItems, so each block and its BlockItem share
     * one id, for example ixrobex:loot_case_iron.
     */
    public static final RegistryObject<Block> LOOT_CASE_IRON = BLOCKS.register("loot_case_iron",
            () -> new IxroBexBlock(props(MapColor.f_283779_), CaseTier.IRON));

    public static final RegistryObject<Block> LOOT_CASE_GOLD = BLOCKS.register("loot_case_gold",
            () -> new IxroBexBlock(props(MapColor.f_283757_), CaseTier.GOLD));

    public static final RegistryObject<Block> LOOT_CASE_DIAMOND = BLOCKS.register("loot_case_diamond",
            () -> new IxroBexBlock(props(MapColor.f_283821_), CaseTier.DIAMOND));
}
