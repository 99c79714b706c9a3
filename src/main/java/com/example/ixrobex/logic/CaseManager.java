package com.example.ixrobex.logic;

import com.example.ixrobex.Config;
import ixrobex.network.ModNetwork;
import com.example.ixrobex.network.OpenCasePacket;
import com.example.ixrobex.registry.ModBlocks;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Server-side brain of every loot case.
 *
 * <p>Opening a case rolls the drops and keeps them in a <em>pending</em> slot;
 * nothing is handed over until the client sends a claim for that case
 * ({@link #claim}).
 */
@Mod.EventBusSubscriber(modid = "ixrobex")
public final class CaseManager {

    /** Total cells in the strip. */
    public static final int STRIP_SIZE = 70;

    /** The cell the roll stops on. */
    public static final int WINNER_INDEX = 60;

    /** Max distance (blocks²) between the player and the case at claim time. */
    private static final double MAX_CLAIM_DISTANCE_SQ = 10.0 * 10.0;

    /** Rolled loot waiting to be claimed, keyed by case position. */
    private static final Map<GlobalPos, Pending> PENDING = new HashMap<>();

    private record Pending(ItemStack reward, List<ItemStack> strip) {
    }

    /** Weights let rarity depend on how stackable an item is. */
    private record WeightedPool(List<Item> items, double[] cumulativeWeights, double totalWeight) {
        boolean isEmpty() {
            return items.isEmpty();
        }
    }

    /** Cached item pools per tier — cleared when the server stops. */
    private static final Map<CaseTier, WeightedPool> POOL_CACHE = new EnumMap<>(CaseTier.class);

    private CaseManager() {
    }

    /** Rolls the loot (or re-sends the animation of an already-rolled pending case). */
    public static void open(ServerPlayer player, ServerLevel level, BlockPos pos, CaseTier tier) {
        // Keyed by dimension and position, so cases at the same coordinates in different
        // dimensions keep separate rolls.
        GlobalPos key = GlobalPos.m_122643_(level.m_46472_(), pos.m_7949_());
        Pending pending = PENDING.get(key);

        // An existing roll is re-sent unchanged, so reopening a case can never re-roll its loot.
        if (pending == null) {
            WeightedPool pool = getPool(level, tier);
            // An empty pool is cached too, so this message repeats until the server stops.
            if (pool.isEmpty()) {
                player.m_5661_(Component.m_237115_("message.ixrobex.empty_pool"), true);
                return;
            }
            RandomSource random = level.m_213780_();
            ItemStack reward = rollStack(pool, random);

            List<ItemStack> strip = new ArrayList<>(STRIP_SIZE);
            for (int i = 0; i < STRIP_SIZE; i++) {
                // Only cell 60 is forced to the reward; the other cells are independent rolls, so
                // the winning item may also appear elsewhere in the strip.
                strip.add(i == WINNER_INDEX ? reward.m_41777_() : rollStack(pool, random));
            }
            pending = new Pending(reward, strip);
            PENDING.put(key, pending);
        }

        ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new OpenCasePacket(pos, pending.strip()));
    }

    /**
     * Spawns the pending reward and consumes the case. Ignored unless the player
     * is close enough and the case has actually been rolled.
     */
    public static void claim(ServerPlayer player, BlockPos pos) {
        ServerLevel level = player.m_284548_();
        GlobalPos key = GlobalPos.m_122643_(level.m_46472_(), pos.m_7949_());
        Pending pending = PENDING.get(key);
        if (pending == null) return;

        // A claim from too far away returns before the roll is removed, so the same roll can still
        // be claimed later from closer.
        if (player.m_20238_(Vec3.m_82512_(pos)) > MAX_CLAIM_DISTANCE_SQ) return;

        // Removed before the block check, so a claim on a position whose block is no longer a case
        // still uses up the roll without giving anything.
        PENDING.remove(key);
        if (!isAnyIxroBex(level.m_8055_(pos).m_60734_())) return;

        level.m_7471_(pos, false);
        level.m_8767_(ParticleTypes.f_123767_, pos.m_123341_() + 0.5,
                pos.m_123342_() + 0.7, pos.m_123343_() + 0.5, 30, 0.3, 0.3, 0.3, 0.3);

        ItemStack stack = pending.reward().m_41777_();
        if (!player.m_150109_().m_36054_(stack)) {
            player.m_36176_(stack, false);
        }
    }

    /** Drops any pending roll for a case that was broken or pushed away. */
    public static void forget(Level level, BlockPos pos) {
        PENDING.remove(GlobalPos.m_122643_(level.m_46472_(), pos.m_7949_()));
    }

    private static boolean isAnyIxroBex(Block block) {
        return block == ModBlocks.LOOT_CASE.get() || block == ModBlocks.LOOT_CASE_IRON.get()
                || block == ModBlocks.LOOT_CASE_GOLD.get() || block == ModBlocks.LOOT_CASE_DIAMOND.get();
    }

    /** Picks a weighted item and gives it a random stack size. */
    private static ItemStack rollStack(WeightedPool pool, RandomSource random) {
        Item item = weightedPick(pool, random);
        return new ItemStack(item, randomCount(item, random));
    }

    /**
     * Finds the first cumulative weight at or above the target. With weights 5, 2.5 and 1, the
     * cumulative values are 5, 7.5 and 8.5, and a target of 6 picks index 1. The pool must not be
     * empty; open checks this before any roll.
     */
    private static Item weightedPick(WeightedPool pool, RandomSource random) {
        double target = random.m_188500_() * pool.totalWeight();
        double[] cumulative = pool.cumulativeWeights();
        int lo = 0;
        int hi = cumulative.length - 1;
        while (lo < hi) {
            int mid = (lo + hi) >>> 1;
            if (cumulative[mid] < target) lo = mid + 1;
            else hi = mid;
        }
        return pool.items().get(lo);
    }

    private static int randomCount(Item item, RandomSource random) {
        int maxStack = new ItemStack(item).m_41741_();
        if (maxStack <= 1) return 1;
        // Stackables come in 1 to 3, never more than the max stack size.
        int cap = Math.min(3, maxStack);
        // A max stack of 2 gives a cap of 2, so the count is 1 or 2.
        return 1 + random.m_188503_(cap);
    }

    private static WeightedPool getPool(ServerLevel level, CaseTier tier) {
        // Built once per tier from the first level's recipes; later recipe changes are not seen
        // until the server stops and the cache is cleared.
        return POOL_CACHE.computeIfAbsent(tier, t -> buildPool(level, t));
    }

    private static WeightedPool buildPool(ServerLevel level, CaseTier tier) {
        Item material = tier.filterMaterial();
        // A tier with no filter material draws from the whole item registry, minus air and
        // blacklisted ids.
        Set<Item> eligible = material == null
                ? null
                : collectItemsCraftedWith(level, material);

        List<Item> items = new ArrayList<>();
        List<Double> weights = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item == Items.f_41852_) continue; // air
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
            if (id == null || Config.isBlacklisted(id)) continue;
            if (eligible != null && !eligible.contains(item)) continue;
            items.add(item);
            weights.add((double) weightOf(item, id));
        }

        // Each entry holds the running total up to that item, which weightedPick searches.
        double[] cumulative = new double[weights.size()];
        double total = 0;
        for (int i = 0; i < weights.size(); i++) {
            total += weights.get(i);
            cumulative[i] = total;
        }
        return new WeightedPool(items, cumulative, total);
    }

    /** Every item that some crafting recipe turns into using {@code material}. */
    private static Set<Item> collectItemsCraftedWith(ServerLevel level, Item material) {
        Set<Item> result = new HashSet<>();
        ItemStack probe = new ItemStack(material);
        RecipeManager recipeManager = level.m_7465_();
        for (Recipe<?> recipe : recipeManager.m_44051_()) {
            // Only crafting-type recipes count, and the material may sit in any ingredient slot.
            if (recipe.m_6671_() != RecipeType.f_44107_) continue;
            if (!(recipe instanceof CraftingRecipe craftingRecipe)) continue;
            try {
                boolean usesMaterial = false;
                for (Ingredient ingredient : craftingRecipe.m_7527_()) {
                    if (ingredient.test(probe)) {
                        usesMaterial = true;
                        break;
                    }
                }
                if (!usesMaterial) continue;
                ItemStack output = recipe.m_8043_(level.m_9598_());
                // Recipes with an empty result add nothing.
                if (!output.m_41619_()) result.add(output.m_41720_());
            } catch (Exception ignored) {
                // A broken third-party recipe must never break case openings.
            }
        }
        return result;
    }

    /**
     * Unstackables weigh 5 against 1 for a full stackable. Junk is scaled by 0.25, so a junk
     * unstackable weighs 1.25.
     */
    private static float weightOf(Item item, ResourceLocation id) {
        int maxStack = new ItemStack(item).m_41741_();
        float weight;
        if (maxStack == 1) weight = 5f;         // unstackables: tools, armour, boats...
        else if (maxStack <= 16) weight = 2.5f; // small stacks: signs, eggs, ender pearls...
        else weight = 1f;                       // full stackables
        if (Config.isJunk(id)) weight *= 0.25f;
        return weight;
    }

    /** Server stopped: forget pending rolls and cached pools. */
    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // Both maps are static, so without this a later server in the same process would reuse old
        // positions and pools.
        PENDING.clear();
        POOL_CACHE.clear();
    }
}
