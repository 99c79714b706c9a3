package ixrobex.client;

import java.util.List;

import ixrobex.logic.CaseManager;
import ixrobex.network.ClaimPacket;
import ixrobex.network.ModNetwork;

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
 * The "Case Simulator"-style opening animation over the case block.
 *
 * A horizontal strip of item icons scrolls past a fixed center marker and
 * decelerates to a stop on the winner at strip index 60. The Claim button closes
 * the screen; once the screen is removed the claim is sent to the server.
 * Progress is driven by client ticks, so the frame rate does not affect the roll.
 */
public class CaseScreen extends Screen {

    // Strip geometry.
    private static final int CELL = 44;       // slot width in GUI pixels
    /**
     * The drawn item is 16 * 2 = 32 px, leaving a (44 - 32) / 2 = 6 px margin in each cell.
     */
    private static final int ITEM_SCALE = 2;  // 16x16 items are drawn at 2x (32x32)

    // Animation.
    private static final int DURATION_TICKS = 240; // 12 seconds

    private static final int GOLD = 0xFFFFD24A;

    private final BlockPos casePos;
    private final List<ItemStack> strip;
    private final float startPos;
    private final float endPos;

    private int ticks = 0;
    private int lastCell = -1;
    private boolean finished = false;
    /**
     * Guards the close path so at most one ClaimPacket is sent per screen.
     */
    private boolean claimed = false;
    private Button claimButton;

    public CaseScreen(BlockPos casePos, List<ItemStack> strip) {
        super(Component.m_237115_("screen.ixrobex.title"));
        this.casePos = casePos;
        this.strip = strip;

        // Start 5.5 cells into the strip and land (almost) dead-center on the
        // winner at index 60, with a random offset of up to 35% of a cell either
        // way so consecutive cases don't look identical.
        float jitter = (RandomSource.m_216327_().m_188501_() - 0.5f) * CELL * 0.7f;
        this.startPos = 5.5f * CELL;
        // With CELL 44, start is 242 and end is 2662 ± 15.4. The offset stays under half a cell
        // (22), so the marker always rests inside cell 60.
        this.endPos = (CaseManager.WINNER_INDEX + 0.5f) * CELL + jitter;
    }

    @Override
    protected void m_7856_() {
        this.claimButton = Button.m_253074_(
                        Component.m_237115_("screen.ixrobex.claim"),
                        button -> m_7379_())
                .m_252987_(this.f_96543_ / 2 - 60, this.f_96544_ / 2 + 76, 120, 20)
                .m_253136_();
        // Init can run again after a resize, so visibility is restored from finished rather than
        // reset.
        this.claimButton.f_93624_ = finished;
        m_142416_(claimButton);
    }

    @Override
    public void m_86600_() {
        // ticks stops at DURATION_TICKS, so finished is set and the chime plays only once.
        if (ticks < DURATION_TICKS) {
            ticks++;
            if (ticks >= DURATION_TICKS) {
                finished = true;
                if (claimButton != null) {
                    claimButton.f_93624_ = true;
                }
                Minecraft.m_91087_().m_91106_().m_120367_(
                        SimpleSoundInstance.m_119752_(SoundEvents.f_12275_, 1.0F));
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_280273_(g);

        int cx = this.f_96543_ / 2;
        int cy = this.f_96544_ / 2;
        // Thirteen slots are 572 px wide, shrunk to leave 10 px of margin on narrow windows.
        int visibleW = Math.min(this.f_96543_ - 20, 13 * CELL); // 13 slots
        int left = cx - visibleW / 2;
        int right = cx + visibleW / 2;
        int top = cy - CELL / 2;
        int bottom = cy + CELL / 2;

        // Clamped so partialTick after the last tick cannot push pos past endPos. At p = 0.5,
        // eased is 0.9375, so most of the travel happens early.
        float t = Math.min(ticks + partialTick, DURATION_TICKS);
        float p = t / DURATION_TICKS;
        float eased = 1.0F - (float) Math.pow(1.0F - p, 4.0); // quartic ease-out
        float pos = startPos + (endPos - startPos) * eased;

        // Soft tick sound each time the strip slides one cell; higher pitched early on.
        int cell = (int) Math.floor(pos / CELL);
        // lastCell starts at -1, so the first frame records the cell silently. Pitch falls from
        // 1.5 to 1.0 as p nears 1.
        if (cell != lastCell) {
            if (lastCell != -1 && !finished) {
                Minecraft.m_91087_().m_91106_().m_120367_(
                        SimpleSoundInstance.m_119752_(SoundEvents.f_11871_, 1.0F + 0.5F * (1.0F - p)));
            }
            lastCell = cell;
        }

        // Title above the strip.
        g.m_280653_(this.f_96547_, this.f_96539_, cx, top - 34, 0xFFFFFF);

        // Strip viewport frame.
        g.m_280509_(left - 4, top - 8, right + 4, bottom + 8, 0xE0101018);
        outline(g, left - 4, top - 8, right + 4, bottom + 8, 0xFF5A3C8C);

        // Clip to the viewport so cells never bleed over the frame.
        g.m_280588_(left, top, right, bottom);
        // Only cells overlapping the viewport are drawn, clamped to the strip bounds.
        int first = Math.max(0, (int) Math.floor((pos - visibleW / 2.0F) / CELL));
        int last = Math.min(strip.size() - 1, (int) Math.floor((pos + visibleW / 2.0F) / CELL));
        for (int i = first; i <= last; i++) {
            // Cell i is centred on the marker exactly when pos equals (i + 0.5) * CELL.
            int x = Math.round(cx + i * CELL - pos);
            boolean winner = finished && i == CaseManager.WINNER_INDEX;
            ItemStack stack = strip.get(i);

            int bg = winner ? 0xFF4A3A10 : (i & 1) == 0 ? 0xFF24242E : 0xFF2C2C38;
            g.m_280509_(x + 1, top + 1, x + CELL - 1, bottom - 1, bg);
            if (winner) {
                outline(g, x + 1, top + 1, x + CELL - 1, bottom - 1, GOLD);
            }

            // Draw the (16x16) item scaled up to 32x32, centered in the cell.
            int itemPx = 16 * ITEM_SCALE;
            // The push/pop pair keeps the 2x scale from leaking into later draws.
            g.m_280168_().m_85836_();
            g.m_280168_().m_252880_(x + (CELL - itemPx) / 2.0F, top + (CELL - itemPx) / 2.0F, 0.0F);
            g.m_280168_().m_85841_(ITEM_SCALE, ITEM_SCALE, ITEM_SCALE);
            g.m_280480_(stack, 0, 0);
            g.m_280168_().m_85849_();

            if (stack.m_41613_() > 1) {
                String count = "x" + stack.m_41613_();
                int w = this.f_96547_.m_92895_(count);
                g.m_280056_(this.f_96547_, count, x + CELL - w - 3, top + CELL - 10, 0xFFFFFF, true);
            }
        }

        // Fade the strip edges into the background.
        for (int i = 0; i < 24; i++) {
            // Alpha drops from 0xBE to 7 across 24 bands of 2 px, a 48 px fade on each side.
            int a = (int) (0xBE * (1.0F - i / 24.0F));
            int col = (a << 24) | 0x101018;
            g.m_280509_(left + i * 2, top, left + i * 2 + 2, bottom, col);
            g.m_280509_(right - i * 2 - 2, top, right - i * 2, bottom, col);
        }
        // Clipping ends here so the marker, which reaches 8 px past the viewport, is drawn whole.
        g.m_280618_();

        // Center marker: line + triangles at both ends.
        g.m_280509_(cx - 1, top - 8, cx + 1, bottom + 8, GOLD);
        for (int i = 0; i < 4; i++) {
            g.m_280509_(cx - 4 + i, top - 8 + i * 2, cx + 4 - i, top - 6 + i * 2, GOLD);
            g.m_280509_(cx - 4 + i, bottom + 6 - i * 2, cx + 4 - i, bottom + 8 - i * 2, GOLD);
        }

        // Status line under the strip.
        if (finished) {
            // Requires the strip to hold at least WINNER_INDEX + 1 items.
            ItemStack won = strip.get(CaseManager.WINNER_INDEX);
            Component wonLabel = won.m_41613_() > 1
                    ? Component.m_237113_(won.m_41613_() + "x ").m_7220_(won.m_41786_())
                    : won.m_41786_();
            g.m_280653_(this.f_96547_, Component.m_237115_("screen.ixrobex.you_got"),
                    cx, bottom + 24, 0xFFFFFF);
            g.m_280653_(this.f_96547_, wonLabel, cx, bottom + 38, GOLD);
        } else {
            g.m_280653_(this.f_96547_, Component.m_237115_("screen.ixrobex.opening"),
                    cx, bottom + 24, 0xAAAAAA);
            g.m_280653_(this.f_96547_, Component.m_237115_("screen.ixrobex.hint"),
                    cx, bottom + 38, 0x777777);
        }

        // Called last so the Claim button draws over the strip.
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    private static void outline(GuiGraphics g, int x1, int y1, int x2, int y2, int color) {
        g.m_280509_(x1, y1, x2, y1 + 1, color);
        g.m_280509_(x1, y2 - 1, x2, y2, color);
        g.m_280509_(x1, y1, x1 + 1, y2, color);
        g.m_280509_(x2 - 1, y1, x2, y2, color);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_7861_() {
        if (!claimed) {
            claimed = true;
            // When this lookup returns null, claimed still becomes true and nothing is sent.
            if (Minecraft.m_91087_().m_91403_() != null) {
                ModNetwork.CHANNEL.sendToServer(new ClaimPacket(casePos));
            }
        }
        super.m_7861_();
    }
}
