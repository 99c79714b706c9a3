/*
 * Plays a case-opening animation for a strip of item stacks and then asks the server for the
 * reward. The constructor fixes a start and end scroll position, m_86600_ counts ticks up to the
 * duration and flips the screen to finished, and m_88315_ derives the current scroll position from
 * those ticks each frame to draw the cells, sounds, indicator and result text. The finished flag
 * is shared by the tick handler, the render pass and the claim button. When m_7861_ runs, the
 * claim for casePos is sent at most once.
 */
package com.example.ixrobex.client;

import com.example.ixrobex.logic.CaseManager;
import ixrobex.network.ClaimPacket;
import ixrobex.network.ModNetwork;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

/**
 * The skin-panel style opening screen: a horizontally scrolling conveyor of item
 * cells that decelerates to a stop, with the winning cell centred under a
 * fixed gold indicator. Closing the screen asks the server to hand over the reward.
 */
public class CaseScreen extends Screen {

    private static final int CELL = 44;
    private static final int ITEM_SCALE = 2;          // 16 px items drawn at 32 px
    private static final int DURATION_TICKS = 240;    // 12 seconds
    private static final int GOLD = 0xFFFFD24A;

    private final BlockPos casePos;
    /**
     * Read by index with CaseManager.WINNER_INDEX, so it must hold more than that many stacks.
     */
    private final List<ItemStack> strip;
    /**
     * Strip coordinate, in pixels, that sits under the centre indicator when the roll starts or
     * ends.
     */
    private final float startPos;
    private final float endPos;

    private int ticks = 0;
    private int lastCell = -1;
    private boolean finished = false;
    private boolean claimed = false;

    private Button claimButton;

    public CaseScreen(BlockPos casePos, List<ItemStack> strip) {
        super(Component.m_237115_("screen.ixrobex.title"));
        this.casePos = casePos;
        this.strip = strip;

        // Land near the centre of the winner cell with a small random offset.
        float jitter = (RandomSource.m_216327_().m_188501_() - 0.5f) * CELL * 0.7f;
        // Centre of cell 5, which is 5 * 44 + 22 = 242 px.
        this.startPos = 5 * CELL + CELL / 2f;
        // For cell 60 this is 2662 px plus the jitter.
        this.endPos = CaseManager.WINNER_INDEX * CELL + CELL / 2f + jitter;
    }

    @Override
    protected void m_7856_() {
        claimButton = Button.m_253074_(Component.m_237115_("screen.ixrobex.claim"), b -> m_7379_())
                .m_252987_(f_96543_ / 2 - 60, f_96544_ / 2 + 76, 120, 20)
                .m_253136_();
        // Button visibility is restored from the flag because this runs again on every re-init,
        // such as a resize, so the button stays hidden until the roll ends.
        claimButton.f_93624_ = finished;
        m_142416_(claimButton);
    }

    @Override
    public void m_86600_() {
        if (ticks < DURATION_TICKS) {
            ticks++;
            // Runs only on the tick that reaches the duration, so the finish sound plays once.
            if (ticks >= DURATION_TICKS) {
                finished = true;
                if (claimButton != null) claimButton.f_93624_ = true;
                Minecraft.m_91087_().m_91106_().m_120367_(
                        SimpleSoundInstance.m_119752_(SoundEvents.f_12275_, 1.0F));
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        // Dim the world behind the screen.
        m_280273_(g);

        int cx = f_96543_ / 2;
        int cy = f_96544_ / 2;
        // The window is at most 13 cells wide (572 px) and otherwise keeps 10 px of margin on each
        // side.
        int visibleW = Math.min(f_96543_ - 20, CELL * 13);
        int left = cx - visibleW / 2;
        int right = cx + visibleW / 2;
        int top = cy - CELL / 2;
        int bottom = cy + CELL / 2;

        // Eased progress: fast at first, crawling to a stop on the winner.
        float t = Math.min(ticks + partial, DURATION_TICKS);
        float p = t / DURATION_TICKS;
        // The ease-out quartic covers most of the distance early. At p = 0.5, eased is 1 - 0.0625
        // = 0.9375, so pos = 242 + 2420 * 0.9375 ≈ 2511, which is already cell 57 of 60.
        float eased = 1f - (float) Math.pow(1f - p, 4.0);
        float pos = startPos + (endPos - startPos) * eased;

        // Tick sound as cells pass under the indicator.
        int cell = (int) Math.floor(pos / CELL);
        if (cell != lastCell) {
            // The first frame only records the cell, so no click plays on open. Pitch falls from
            // 1.5 toward 1.0 as the roll slows.
            if (lastCell != -1 && !finished) {
                Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_119752_(
                        SoundEvents.f_11871_, 1.0f + 0.5f * (1f - p)));
            }
            lastCell = cell;
        }

        // Title.
        g.m_280653_(f_96547_, f_96539_, cx, top - 34, 0xFFFFFF);

        // Strip panel frame and backdrop.
        g.m_280509_(left - 4, top - 8, right + 4, bottom + 8, 0xE0101018);
        outline(g, left - 4, top - 8, right + 4, bottom + 8, 0xFF5A3C8C);

        // Scissor the cells to the visible window so they slide out behind the panel.
        g.m_280588_(left, top, right, bottom);
        // Only cells overlapping the window are drawn, clamped to valid strip indices.
        int first = Math.max(0, (int) Math.floor((pos - visibleW / 2f) / CELL));
        int last = Math.min(strip.size() - 1, (int) Math.floor((pos + visibleW / 2f) / CELL));
        for (int i = first; i <= last; i++) {
            // Cell i spans strip pixels [i*44, (i+1)*44), so subtracting pos places strip
            // coordinate pos exactly at cx.
            int x = Math.round(cx + i * CELL - pos);
            boolean winner = finished && i == CaseManager.WINNER_INDEX;
            ItemStack stack = strip.get(i);

            // Alternating shades by index parity separate neighbouring cells. The winner colour
            // appears only after the roll finishes.
            int bg = winner ? 0xFF4A3A10 : ((i & 1) == 0 ? 0xFF24242E : 0xFF2C2C38);
            g.m_280509_(x + 1, top + 1, x + CELL - 1, bottom - 1, bg);
            if (winner) outline(g, x + 1, top + 1, x + CELL - 1, bottom - 1, GOLD);

            int itemPx = 16 * ITEM_SCALE;
            g.m_280168_().m_85836_();
            // Centres the 32 px scaled item in the 44 px cell with a 6 px inset. The push and pop
            // keep the scale from leaking into later draws.
            g.m_280168_().m_252880_(x + (CELL - itemPx) / 2f, top + (CELL - itemPx) / 2f, 0);
            g.m_280168_().m_85841_(ITEM_SCALE, ITEM_SCALE, ITEM_SCALE);
            g.m_280480_(stack, 0, 0);
            g.m_280168_().m_85849_();

            if (stack.m_41613_() > 1) {
                String s = "x" + stack.m_41613_();
                int tw = f_96547_.m_92895_(s);
                g.m_280056_(f_96547_, s, x + CELL - tw - 3, top + CELL - 10, 0xFFFFFF, true);
            }
        }

        // Edge fade so cells dissolve into the panel instead of popping.
        for (int i = 0; i < 24; i++) {
            // 24 two-pixel bands give a 48 px fade on each side, with alpha falling from 190
            // toward about 8.
            int a = (int) (190 * (1f - i / 24f));
            int col = (a << 24) | 0x101018;
            g.m_280509_(left + i * 2, top, left + i * 2 + 2, bottom, col);
            g.m_280509_(right - i * 2 - 2, top, right - i * 2, bottom, col);
        }
        // Scissoring ends here, after the fade, so the indicator and text below can draw outside
        // the strip window.
        g.m_280618_();

        // Fixed gold indicator through the centre, with arrow tips above and below.
        g.m_280509_(cx - 1, top - 8, cx + 1, bottom + 8, GOLD);
        for (int i = 0; i < 4; i++) {
            // Each step narrows by 1 px per side, which gives a four-row arrow tip pointing at the
            // strip.
            g.m_280509_(cx - 4 + i, top - 8 + i * 2, cx + 4 - i, top - 6 + i * 2, GOLD);
            g.m_280509_(cx - 4 + i, bottom + 6 - i * 2, cx + 4 - i, bottom + 8 - i * 2, GOLD);
        }

        // Result / status line.
        if (finished) {
            ItemStack won = strip.get(CaseManager.WINNER_INDEX);
            Component wonLabel = won.m_41613_() > 1
                    ? Component.m_237113_(won.m_41613_() + "x ").m_7220_(won.m_41786_())
                    : won.m_41786_();
            g.m_280653_(f_96547_, Component.m_237115_("screen.ixrobex.you_got"), cx, bottom + 24, 0xFFFFFF);
            g.m_280653_(f_96547_, wonLabel, cx, bottom + 38, GOLD);
        } else {
            g.m_280653_(f_96547_, Component.m_237115_("screen.ixrobex.opening"), cx, bottom + 24, 0xAAAAAA);
            g.m_280653_(f_96547_, Component.m_237115_("screen.ixrobex.hint"), cx, bottom + 38, 0x777777);
        }

        super.m_88315_(g, mouseX, mouseY, partial);
    }

    /**
     * Draws a 1 px border just inside the given rectangle.
     */
    private static void outline(GuiGraphics g, int x1, int y1, int x2, int y2, int color) {
        g.m_280509_(x1, y1, x2, y1 + 1, color);
        g.m_280509_(x1, y2 - 1, x2, y2, color);
        g.m_280509_(x1, y1, x1 + 1, y2, color);
        g.m_280509_(x2 - 1, y1, x2, y2, color);
    }

    @Override
    public boolean m_7043_() {
        return false; // the game keeps running while the roll plays
    }

    @Override
    public void m_7861_() {
        // The flag makes the claim go out only once, even if this runs again. Closing before the
        // roll finishes still sends the claim.
        if (!claimed) {
            claimed = true;
            // The send is skipped when m_91403_ returns null.
            if (Minecraft.m_91087_().m_91403_() != null) {
                ModNetwork.CHANNEL.sendToServer(new ClaimPacket(casePos));
            }
        }
        super.m_7861_();
    }
}
