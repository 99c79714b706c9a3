// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): a world's blocks, random and recipes.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {

    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(new ResourceLocation("overworld"));

    /** isClientSide */
    public final boolean f_46443_;

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RandomSource random;
    private final RecipeManager recipeManager;
    private final RegistryAccess registryAccess = new RegistryAccess();

    protected Level(boolean isClientSide, RecipeManager recipeManager, long seed) {
        this.f_46443_ = isClientSide;
        this.recipeManager = recipeManager;
        this.random = new RandomSource(seed);
    }

    /** dimension */
    public ResourceKey<Level> m_46472_() {
        return OVERWORLD;
    }

    /** getRandom */
    public RandomSource m_213780_() {
        return random;
    }

    /** getBlockState: air where no block was set */
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Sets the block and, as the game does, tells the block it replaces (onRemove). */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        BlockState old = m_8055_(pos);
        if (old == state) {
            return false;
        }
        blocks.put(pos, state);
        // Only the old block's onRemove runs; the game also calls onPlace on the new block and
        // updates neighbours.
        old.m_60734_().m_6810_(old, this, pos, state, false);
        return true;
    }

    /** removeBlock */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // The game leaves the fluid's block, such as water, where one was; here it is always air.
        return setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
    }

    /** getRecipeManager */
    public RecipeManager m_7465_() {
        return recipeManager;
    }

    /** registryAccess */
    public RegistryAccess m_9598_() {
        return registryAccess;
    }
}
