/*
 * Drives the case opening from end to end through the Game harness. A server-side right-click on a
 * placed case yields the strip sent to the client. The client screen plays that strip tick by
 * tick, and a Claim click goes back to the server, which removes the case, sends particles and
 * hands over the winner. The second test fills every slot so the reward must be dropped. The third
 * sends claims that must change nothing. Each test builds a fresh Game, whose constructor posts a
 * server stop and clears the recorded sounds.
 */
package ixrobex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import ixrobex.block.IxroBexBlock;
import ixrobex.example.CaseOpeningExample;
import ixrobex.network.ClaimPacket;
import ixrobex.network.ModNetwork;
import ixrobex.registry.ModBlocks;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

class CaseOpeningTest {

    @Test
    void aRightClickRollsTheScreenPlaysItAndClaimHandsOverTheReward() {
        Game game = new Game();
        BlockPos pos = game.place(ModBlocks.LOOT_CASE_IRON, 0);
        List<ItemStack> strip = game.rightClick(pos);
        // An iron case's strip holds 70 stacks; the test reads the winner at index 60.
        assertEquals(70, strip.size());
        // The client leaves before claiming: the roll stays pending, and the next right-click resends it.
        game.rejoin();
        // Comparing the toString output shows the resent strip matches stack for stack, so the
        // roll was kept rather than redrawn.
        assertEquals(strip.toString(), game.rightClick(pos).toString());

        Screen screen = game.client.screen;
        assertFalse(screen.m_7043_());
        // Clicking before the screen has played leaves the same screen open, so nothing is claimed
        // mid-spin.
        CaseOpeningExample.clickClaim(screen);
        assertSame(screen, game.client.screen, "no Claim button before the strip stops");
        // play runs 240 ticks, each followed by a render, which here is long enough for the strip
        // to stop; its last frame is kept for the text checks.
        GuiGraphics lastFrame = CaseOpeningExample.play(screen);
        List<SimpleSoundInstance> sounds = game.client.m_91106_().played;
        // The last sound must be the finishing one, and at least 50 tick sounds must come before
        // it.
        assertEquals(SoundEvents.f_12275_, sounds.get(sounds.size() - 1).sound());
        assertTrue(sounds.stream().filter(sound -> sound.sound() == SoundEvents.f_11871_).count() >= 50);
        ItemStack winner = strip.get(60);
        // Mirrors the label the screen draws: a prefix such as "3x " only when the stack holds
        // more than one, then the display name.
        String label = (winner.m_41613_() > 1 ? winner.m_41613_() + "x " : "") + winner.m_41786_().getString();
        // Only the last three strings of the final frame are compared, because the strip's own
        // text comes before them.
        assertEquals(List.of("You got", label, "Claim"), lastFrame.strings.subList(lastFrame.strings.size() - 3,
                lastFrame.strings.size()));

        // Once the strip has stopped, this click closes the screen, and the server turns the case
        // into air, sends 30 particles and puts the winner into slot 0 of the fresh inventory.
        CaseOpeningExample.clickClaim(screen);
        assertNull(game.client.screen);
        assertSame(Blocks.AIR, game.level.m_8055_(pos).m_60734_());
        assertEquals(30, game.level.particles);
        assertEquals(winner.toString(), game.player.m_150109_().items.get(0).toString());
    }

    @Test
    void aRewardThatDoesNotFitIsDropped() {
        Game game = new Game();
        List<ItemStack> slots = game.player.m_150109_().items;
        // Every slot holds 64 bedrock, so the inventory's add can neither top up a stack nor find
        // an empty slot.
        Collections.fill(slots, new ItemStack(CaseOpeningExample.item("bedrock"), 64));
        List<ItemStack> strip = game.rightClick(game.place(ModBlocks.LOOT_CASE_DIAMOND, 0));
        CaseOpeningExample.play(game.client.screen);
        CaseOpeningExample.clickClaim(game.client.screen);
        // Exactly one stack is dropped, and it is the winner at index 60.
        assertEquals(List.of(strip.get(60).toString()), game.player.dropped.stream().map(ItemStack::toString).toList());
    }

    @Test
    void claimsThatCaseManagerRefusesChangeNothing() {
        Game game = new Game();
        BlockPos neverOpened = game.place(ModBlocks.LOOT_CASE, 0);
        // This case was never right-clicked, so there is no roll to claim.
        ModNetwork.CHANNEL.sendToServer(new ClaimPacket(neverOpened));

        BlockPos tooFar = game.place(ModBlocks.LOOT_CASE, 1);
        game.rightClick(tooFar);
        // The player has opened the case at x 1 and is now moved to x 20.5, about 19.5 blocks away
        // along x, before the screen closes.
        game.player.setPos(20.5, 64, 0.5);
        game.client.screen.m_7379_();

        game.player.setPos(0.5, 64, 0.5);
        // Back at the start, a third case is opened and then removed from the level before its
        // screen closes.
        BlockPos broken = game.place(ModBlocks.LOOT_CASE, 2);
        game.rightClick(broken);
        game.level.m_7471_(broken, false);
        game.client.screen.m_7379_();

        // None of the three hands anything over: the first two cases still stand, no particles
        // were sent, every slot is empty and nothing was dropped.
        assertInstanceOf(IxroBexBlock.class, game.level.m_8055_(neverOpened).m_60734_());
        assertInstanceOf(IxroBexBlock.class, game.level.m_8055_(tooFar).m_60734_());
        assertEquals(0, game.level.particles);
        assertTrue(game.player.m_150109_().items.stream().allMatch(ItemStack::m_41619_));
        assertTrue(game.player.dropped.isEmpty());
    }
}
