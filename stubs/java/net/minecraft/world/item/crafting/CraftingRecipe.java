// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): a recipe of the crafting grid.
package net.minecraft.world.item.crafting;

public interface CraftingRecipe extends Recipe<Object> {

    @Override
    default RecipeType<?> m_6671_() {
        return RecipeType.f_44107_;
    }
}
