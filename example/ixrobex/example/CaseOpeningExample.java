// The example: not part of the mod. It does the host's part that Forge and Minecraft would do (through the
// stand-in in stubs/): loads the mod, builds a world with a few crafting recipes, places one case of each tier,
// and has a player right-click each, watch the roulette screen to its end and click Claim.
package ixrobex.example;

import java.util.ArrayList;
import java.util.List;

import ixrobex.IxroBex;
import ixrobex.logic.CaseManager;
import ixrobex.network.ModNetwork;
import ixrobex.network.OpenCasePacket;
import ixrobex.registry.ModBlocks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class CaseOpeningExample {

    /** Each recipe: its result, then its ingredients. */
    private static final String RECIPES = "iron_sword iron_ingot iron_ingot stick; shears iron_ingot iron_ingot;"
            + " bucket iron_ingot iron_ingot iron_ingot; iron_bars iron_ingot; golden_apple gold_ingot apple;"
            + " golden_sword gold_ingot gold_ingot stick; clock gold_ingot redstone; diamond_sword diamond diamond stick;"
            + " jukebox oak_planks diamond; stick oak_planks";

    public static void main(String[] args) throws ReflectiveOperationException {
        ModLoadingContext.load(IxroBex.class);
        MinecraftForge.EVENT_BUS.register(CaseManager.class);
        ServerLevel level = world(2026);
        ServerPlayer player = new ServerPlayer(level, 0.5, 64, 0.5);
        Minecraft.m_91087_().connection = player;
        int x = 0;
        for (RegistryObject<Block> caseBlock : List.of(ModBlocks.LOOT_CASE, ModBlocks.LOOT_CASE_IRON,
                ModBlocks.LOOT_CASE_GOLD, ModBlocks.LOOT_CASE_DIAMOND)) {
            BlockPos pos = new BlockPos(x++, 64, 2);
            level.setBlockAndUpdate(pos, caseBlock.get().defaultBlockState());
            List<ItemStack> strip = rightClick(level, player, pos);
            System.out.println(ForgeRegistries.BLOCKS.getKey(caseBlock.get()) + ": a strip of " + strip.size()
                    + ", the winner " + strip.get(CaseManager.WINNER_INDEX));
            Screen screen = Minecraft.m_91087_().screen;
            System.out.println("  the screen at its end: " + String.join(" | ", play(screen).strings));
            clickClaim(screen);
            System.out.println("  where the case stood: " + ForgeRegistries.BLOCKS.getKey(level.m_8055_(pos).m_60734_()));
        }
        System.out.println("inventory: " + player.m_150109_().items.stream().filter(s -> !s.m_41619_()).toList());
    }

    /** A world whose recipe manager holds the crafting recipes above. */
    public static ServerLevel world(long seed) {
        List<Recipe<?>> recipes = new ArrayList<>();
        for (String recipe : RECIPES.split("; ")) {
            String[] items = recipe.split(" ");
            List<Ingredient> ingredients = new ArrayList<>();
            for (int i = 1; i < items.length; i++) {
                ingredients.add(Ingredient.of(item(items[i])));
            }
            recipes.add(new ShapelessRecipe(new ItemStack(item(items[0])), ingredients));
        }
        return new ServerLevel(new RecipeManager(recipes), seed);
    }

    public static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    /** The player right-clicks the block at pos; returns the strip that reached the client, if any. */
    public static List<ItemStack> rightClick(ServerLevel level, ServerPlayer player, BlockPos pos) {
        ModNetwork.CHANNEL.last = null;
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, null);
        return ModNetwork.CHANNEL.last instanceof OpenCasePacket packet ? packet.strip() : null;
    }

    /** Plays the screen to its end, a frame each game tick; returns the last frame. */
    public static GuiGraphics play(Screen screen) {
        GuiGraphics frame = null;
        for (int tick = 0; tick < 240; tick++) {
            screen.m_86600_();
            frame = new GuiGraphics();
            screen.m_88315_(frame, 0, 0, 0.0F);
        }
        return frame;
    }

    /** Clicks where the case screen puts its Claim button. */
    public static void clickClaim(Screen screen) {
        screen.mouseClicked(screen.f_96543_ / 2.0, screen.f_96544_ / 2 + 86, 0);
    }
}
