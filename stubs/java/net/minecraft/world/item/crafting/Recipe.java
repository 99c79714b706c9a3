// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): a recipe over a container C.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;

public interface Recipe<C> {

    /** getType */
    RecipeType<?> m_6671_();

    /** getIngredients */
    List<Ingredient> m_7527_();

    /** getResultItem */
    ItemStack m_8043_(RegistryAccess registryAccess);
}
