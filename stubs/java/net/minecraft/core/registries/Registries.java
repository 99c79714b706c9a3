// Stand-in for Minecraft 1.20.1 (stubs/): the game's registries that the mod names by key; here each is the registry itself.
package net.minecraft.core.registries;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.IForgeRegistry;

public class Registries {

    /** CREATIVE_MODE_TAB */
    public static final IForgeRegistry<CreativeModeTab> f_279569_ = new IForgeRegistry<>();
}
