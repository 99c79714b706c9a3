/*
 * Tests the pools that cases draw from, either directly through Game.draws or through
 * right-clicks. A tiered case draws exactly the results of the world's recipes that use its
 * material. A basic case draws every registered item except air and the blacklist, with stack
 * sizes and relative weights checked over 400 strips. The remaining tests cover a config reload
 * after a server stop, an empty pool, and a case replaced while its roll is pending.
 */
package ixrobex.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import ixrobex.Config;
import ixrobex.Game;
import ixrobex.network.ClaimPacket;
import ixrobex.network.ModNetwork;
import ixrobex.registry.ModBlocks;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

class CaseManagerTest {

    /**
     * A sorted set of item ids drops counts and order, so only which items were drawn is compared.
     */
    private static Set<String> ids(List<ItemStack> stacks) {
        return stacks.stream().map(stack -> stack.m_41720_().toString()).collect(Collectors.toCollection(TreeSet::new));
    }

    @Test
    void eachTierDrawsOnlyWhatItsMaterialCrafts() {
        Game game = new Game();
        // Four recipes in the example world use iron ingots, so ten iron strips must show exactly
        // those four results; stick, made from planks, must not appear.
        assertEquals(Set.of("minecraft:iron_sword", "minecraft:shears", "minecraft:bucket", "minecraft:iron_bars"),
                ids(game.draws(CaseTier.IRON, 10)));
        assertEquals(Set.of("minecraft:golden_apple", "minecraft:golden_sword", "minecraft:clock"),
                ids(game.draws(CaseTier.GOLD, 10)));
        assertEquals(Set.of("minecraft:diamond_sword", "minecraft:jukebox"), ids(game.draws(CaseTier.DIAMOND, 10)));
    }

    @Test
    void basicDrawsEveryItemButAirAndTheBlacklistWeighedByStackSizeAndJunk() {
        // With seed 1, 400 basic strips draw every eligible item at least once.
        List<ItemStack> draws = new Game().draws(CaseTier.BASIC, 400);
        Set<String> expected = new HashSet<>(ForgeRegistries.ITEMS.getKeys().stream().map(Object::toString).toList());
        expected.removeAll(Config.BLACKLIST.get());
        expected.remove("minecraft:air");
        assertEquals(new TreeSet<>(expected), ids(draws));
        // Each stack holds between 1 and 3 items and never more than its max stack size, and at
        // least one stack reaches 3.
        for (ItemStack stack : draws) {
            assertTrue(stack.m_41613_() >= 1 && stack.m_41613_() <= Math.min(3, stack.m_41741_()), stack.toString());
        }
        assertTrue(draws.stream().anyMatch(stack -> stack.m_41613_() == 3));

        Map<String, Long> counts = draws.stream().collect(Collectors.groupingBy(s -> s.m_41720_().toString(),
                Collectors.counting()));
        // Weights are taken relative to oak planks. For example, if planks came up 40 times, the
        // iron sword must come up 160 to 240 times, the bucket 80 to 120 times and stick 7 to 13
        // times.
        Function<String, Double> weight = id -> counts.get(id) / (double) counts.get("minecraft:oak_planks");
        assertEquals(5.0, weight.apply("minecraft:iron_sword"), 1.0);
        assertEquals(2.5, weight.apply("minecraft:bucket"), 0.5);
        assertEquals(0.25, weight.apply("minecraft:stick"), 0.08);
    }

    @Test
    void aConfigFileChangesThePoolOnceTheServerStopClearsItWithThePendingRolls() throws IOException {
        Game game = new Game();
        game.draws(CaseTier.BASIC, 1);
        Path file = Path.of("config", "ixrobex-common.toml");
        Files.createDirectories(file.getParent());
        // The file blacklists the iron sword and, by wildcard, every ixrobex item, and empties
        // junkItems.
        Files.writeString(file, "blacklist = [\"minecraft:iron_sword\", \"ixrobex:*\"]\njunkItems = []\n");
        try {
            // Registering the spec again takes up the file, but the pool built by the earlier
            // draws call stays in use, as the next assert shows.
            ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
            BlockPos pos = game.place(ModBlocks.LOOT_CASE, 0);
            List<ItemStack> before = game.rightClick(pos);
            assertTrue(ids(before).contains("minecraft:iron_sword"), "the pool is cached");

            // Rejoining drops the screen without a claim, and the server stop clears both the
            // cached pool and the pending roll, so the same case rolls a new strip.
            game.rejoin();
            MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent());
            assertNotEquals(before.toString(), game.rightClick(pos).toString());
            Set<String> drawn = ids(game.draws(CaseTier.BASIC, 20));
            assertFalse(drawn.contains("minecraft:iron_sword"));
            assertTrue(drawn.stream().noneMatch(id -> id.startsWith("ixrobex:")));
            // Barrier must now be drawn, so the default blacklist no longer applies once the file
            // gives one.
            assertTrue(drawn.contains("minecraft:barrier"), "the file's blacklist replaces the default one");
        } finally {
            // Deleting the file and registering again gives later tests the default config, even
            // when an assert above fails.
            Files.delete(file);
            ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        }
    }

    @Test
    void anEmptyPoolSaysSoOnTheActionBarAndKeepsNothingPending() {
        // With no recipes at all, the iron tier has nothing to draw.
        Game game = new Game(new ServerLevel(new RecipeManager(List.of()), 1));
        BlockPos pos = game.place(ModBlocks.LOOT_CASE_IRON, 0);
        // No packet reaches the client and no screen opens; the player gets a single action-bar
        // message instead.
        assertNull(game.rightClick(pos));
        assertNull(game.client.screen);
        assertEquals(List.of("This case has nothing to give"),
                game.player.actionBar.stream().map(Object::toString).toList());
        // A later claim leaves the iron case standing, which shows that no roll was kept.
        ModNetwork.CHANNEL.sendToServer(new ClaimPacket(pos));
        assertEquals(ModBlocks.LOOT_CASE_IRON.get(), game.level.m_8055_(pos).m_60734_());
    }

    @Test
    void aReplacedCaseForgetsItsRoll() {
        Game game = new Game();
        BlockPos pos = game.place(ModBlocks.LOOT_CASE, 0);
        List<ItemStack> basic = game.rightClick(pos);
        // A diamond case placed at the same position drops the basic case's pending roll, so the
        // next right-click draws from the diamond pool instead of resending the old strip.
        game.place(ModBlocks.LOOT_CASE_DIAMOND, 0);
        List<ItemStack> diamond = game.rightClick(pos);
        assertNotEquals(basic.toString(), diamond.toString());
        assertEquals(Set.of("minecraft:diamond_sword", "minecraft:jukebox"), ids(diamond));
    }
}
