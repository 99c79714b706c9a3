package ixrobex.logic;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ixrobex.Config;
import ixrobex.network.ModNetwork;
import ixrobex.network.OpenCasePacket;
import ixrobex.registry.ModBlocks;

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
 * Server-side case logic. The outcome of each case is rolled and stored here; clients
 * only receive the animation strip and later ask to claim. Reward rolls come from a
 * cached per-{@link CaseTier} weighted pool searched with binary search.
 */
@Mod.EventBusSubscriber(modid = "ixrobex")
public final class CaseManager {

    /** Length of the animation strip sent to the client. */
    public static final int STRIP_SIZE = 70;
    /** Index of the winning item inside the strip. Client lands on this position. */
    public static final int WINNER_INDEX = 60;

    /**
     * Squared so it compares directly with a squared distance without a square root; the limit is
     * 10 blocks.
     */
    private static final double MAX_CLAIM_DISTANCE_SQ = 10.0 * 10.0;

    /** One pending outcome per dimension-qualified case block position. */
    private static final Map<GlobalPos, Pending> PENDING = new HashMap<>();

    /** Cached weights per case tier; built on first open and cleared when the server stops. */
    private static final Map<CaseTier, WeightedPool> POOL_CACHE = new EnumMap<>(CaseTier.class);

    private CaseManager() {}

    /**
     * Reopening a block that already has an outcome resends the stored strip instead of rolling
     * again, so repeated opens never change the reward.
     */
    public static void open(ServerPlayer player, ServerLevel level, BlockPos pos, CaseTier tier) {
        GlobalPos key = GlobalPos.m_122643_(level.m_46472_(), pos.m_7949_());
        Pending pending = PENDING.get(key);
        if (pending == null) {
            WeightedPool pool = getPool(level, tier);
            // With an empty pool nothing is stored, so a later open after the pool changes rolls
            // normally.
            if (pool.isEmpty()) {
                player.m_5661_(Component.m_237115_("message.ixrobex.empty_pool"), true);
                return;
            }

            RandomSource rng = level.m_213780_();
            ItemStack winner = rollStack(pool, rng);
            List<ItemStack> strip = new ArrayList<>(STRIP_SIZE);
            for (int i = 0; i < STRIP_SIZE; i++) {
                // The winner is rolled first and put at WINNER_INDEX (60 of 70); every other slot
                // is an independent roll from the same pool.
                strip.add(i == WINNER_INDEX ? winner.m_41777_() : rollStack(pool, rng));
            }
            pending = new Pending(winner, strip);
            PENDING.put(key, pending);
        }
        ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),
                new OpenCasePacket(pos, pending.strip()));
    }

    /**
     * The outcome is removed once the distance check passes, before the block is checked. A second
     * claim finds nothing, so one case pays out at most once. A claim for a block that is no
     * longer a case consumes the outcome with no reward.
     */
    public static void claim(ServerPlayer player, BlockPos pos) {
        ServerLevel level = player.m_284548_();
        GlobalPos key = GlobalPos.m_122643_(level.m_46472_(), pos.m_7949_());
        Pending pending = PENDING.get(key);
        if (pending == null) return;
        if (player.m_20238_(Vec3.m_82512_(pos)) > MAX_CLAIM_DISTANCE_SQ) return;
        PENDING.remove(key);
        if (!isAnyIxroBex(level.m_8055_(pos).m_60734_())) return;
        level.m_7471_(pos, false);
        level.m_8767_(ParticleTypes.f_123767_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.7, pos.m_123343_() + 0.5,
                30, 0.3, 0.3, 0.3, 0.3);
        ItemStack reward = pending.reward().m_41777_();
        if (!player.m_150109_().m_36054_(reward)) {
            player.m_36176_(reward, false);
        }
    }

    /**
     * Drops the stored outcome so a case later placed at this position rolls fresh.
     */
    public static void forget(Level level, BlockPos pos) {
        PENDING.remove(GlobalPos.m_122643_(level.m_46472_(), pos.m_7949_()));
    }

    private static boolean isAnyIxroBex(Block block) {
        return block == ModBlocks.LOOT_CASE.get()
                || block == ModBlocks.LOOT_CASE_IRON.get()
                || block == ModBlocks.LOOT_CASE_GOLD.get()
                || block == ModBlocks.LOOT_CASE_DIAMOND.get();
    }

    /** O(log S) weighted draw plus a quantity roll. */
    private static ItemStack rollStack(WeightedPool pool, RandomSource rng) {
        Item item = weightedPick(pool, rng);
        return new ItemStack(item, randomCount(item, rng));
    }

    /** Picks an item by binary-searching the cumulative weights for a uniform draw. */
    private static Item weightedPick(WeightedPool pool, RandomSource rng) {
        // The pool must be non-empty; open checks this before any roll. The search finds the first
        // index whose cumulative weight is at least the target. With weights 5, 2.5, 1, cum is 5,
        // 7.5, 8.5, and a target of 6 picks index 1.
        double target = rng.m_188500_() * pool.totalWeight();
        double[] cum = pool.cumulativeWeights();
        int lo = 0;
        int hi = cum.length - 1;
        while (lo < hi) {
            int mid = (lo + hi) >>> 1;
            if (cum[mid] < target) lo = mid + 1; else hi = mid;
        }
        return pool.items().get(lo);
    }

    /**
     * Rolls 1..min(3, stack size); unstackable items always come as a single item.
     */
    private static int randomCount(Item item, RandomSource rng) {
        int maxStack = new ItemStack(item).m_41741_();
        if (maxStack <= 1) return 1;
        return 1 + rng.m_188503_(Math.min(3, maxStack));
    }

    /** Returns the cached weighted pool for the tier, building it on first use. */
    private static WeightedPool getPool(ServerLevel level, CaseTier tier) {
        // The pool is built once per tier from the first level passed and reused until server
        // stop. Later recipe or config changes are not seen until then.
        return POOL_CACHE.computeIfAbsent(tier, t -> buildPool(level, t));
    }

    /** Constructs the tiered pool, applying crafting filter, blacklist, and junk weighting. */
    private static WeightedPool buildPool(ServerLevel level, CaseTier tier) {
        Item filter = tier.filterMaterial();
        // A null filter means no crafting restriction, so every registered item that passes the
        // other checks is eligible.
        Set<Item> craftable = filter == null ? null : collectItemsCraftedWith(level, filter);

        List<Item> items = new ArrayList<>();
        List<Double> weights = new ArrayList<>();
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            if (item == Items.f_41852_) continue;
            ResourceLocation id = ForgeRegistries.ITEMS.getKey(item);
            if (id == null || Config.isBlacklisted(id)) continue;
            if (craftable != null && !craftable.contains(item)) continue;
            items.add(item);
            weights.add((double) weightOf(item, id));
        }

        // Every weight is positive (at least 0.25), so the cumulative array strictly increases and
        // every item can be drawn.
        double[] cumulative = new double[weights.size()];
        double total = 0.0;
        for (int i = 0; i < weights.size(); i++) {
            total += weights.get(i);
            cumulative[i] = total;
        }
        return new WeightedPool(items, cumulative, total);
    }

    /**
     * Items whose crafting recipe includes {@code material} as an ingredient in any slot.
     */
    private static Set<Item> collectItemsCraftedWith(ServerLevel level, Item material) {
        Set<Item> result = new HashSet<>();
        ItemStack probe = new ItemStack(material);
        RecipeManager rm = level.m_7465_();
        for (Recipe<?> recipe : rm.m_44051_()) {
            if (recipe.m_6671_() != RecipeType.f_44107_) continue;
            if (!(recipe instanceof CraftingRecipe crafting)) continue;
            // A recipe that throws is skipped instead of aborting the whole pool build.
            try {
                boolean usesMaterial = false;
                for (Ingredient ing : crafting.m_7527_()) {
                    if (ing.test(probe)) { usesMaterial = true; break; }
                }
                if (!usesMaterial) continue;
                ItemStack output = recipe.m_8043_(level.m_9598_());
                if (output.m_41619_()) continue;
                // Collected in a set, so an item made by several matching recipes is counted once.
                result.add(output.m_41720_());
            } catch (Exception ignored) {
                // Recipes that fail to resolve are skipped.
            }
        }
        return result;
    }

    /**
     * A max stack of 1 weighs 5, up to 16 weighs 2.5, and above that 1. Junk is multiplied by
     * 0.25, so junk unstackables weigh 1.25 and junk 64-stacks 0.25.
     */
    private static float weightOf(Item item, ResourceLocation id) {
        int maxStack = new ItemStack(item).m_41741_();
        float weight;
        if (maxStack == 1) weight = 5f;
        else if (maxStack <= 16) weight = 2.5f;
        else weight = 1f;
        if (Config.isJunk(id)) weight *= 0.25f;
        return weight;
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // Clearing both maps keeps a later server session from reusing outcomes or pools built
        // under the previous one.
        PENDING.clear();
        POOL_CACHE.clear();
    }

    private record Pending(ItemStack reward, List<ItemStack> strip) {}

    /**
     * Cached reward pool: eligible items, cumulative weights, and their total for O(log S)
     * binary-searched rolls.
     */
    private record WeightedPool(List<Item> items, double[] cumulativeWeights, double totalWeight) {
        boolean isEmpty() { return items.isEmpty(); }
    }
}
