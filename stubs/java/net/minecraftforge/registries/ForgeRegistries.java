// Stand-in for Forge 47 (stubs/, written from the mod's callers): the block and item registries, holding a small
// part of the game's own entries (with their real max stack sizes) beside what mods register.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class ForgeRegistries {

    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>();
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();

    private static final String VANILLA_ITEMS = "air 64, iron_ingot 64, gold_ingot 64, diamond 64, stick 64, dirt 64,"
            + " cobblestone 64, gravel 64, sand 64, oak_sapling 64, wheat_seeds 64, rotten_flesh 64, string 64,"
            + " barrier 64, bedrock 64, command_block 64, debug_stick 1, knowledge_book 1, oak_planks 64, apple 64,"
            + " redstone 64, iron_sword 1, iron_pickaxe 1, shears 1, bucket 16, iron_bars 64, golden_apple 64,"
            + " golden_sword 1, clock 64, diamond_sword 1, diamond_pickaxe 1, jukebox 64, ender_pearl 16, egg 16";

    static {
        BLOCKS.register(new ResourceLocation("air"), Blocks.AIR);
        for (String entry : VANILLA_ITEMS.split(", ")) {
            String[] nameAndStack = entry.split(" ");
            ITEMS.register(new ResourceLocation(nameAndStack[0]),
                    new Item(new Item.Properties().stacksTo(Integer.parseInt(nameAndStack[1]))));
        }
    }
}
