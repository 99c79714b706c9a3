package ixrobex;

import ixrobex.network.ModNetwork;
import ixrobex.registry.ModBlocks;
import ixrobex.registry.ModCreativeTabs;
import ixrobex.registry.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The mod: registers the case blocks, their items, the creative tab, the config and the network channel. */
@Mod("ixrobex")
public class IxroBex {

    public IxroBex() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModCreativeTabs.TABS.register(modBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        ModNetwork.register();
    }
}
