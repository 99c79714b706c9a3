// Stand-in for Minecraft 1.20.1 (stubs/): the kinds of recipe.
package net.minecraft.world.item.crafting;

public class RecipeType<T> {

    /** CRAFTING */
    public static final RecipeType<CraftingRecipe> f_44107_ = new RecipeType<>();
}
