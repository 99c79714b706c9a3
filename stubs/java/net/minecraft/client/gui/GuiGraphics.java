// Stand-in for Minecraft 1.20.1 (stubs/): the renderer is not rebuilt. A frame draws nothing, but keeps the text
// that it drew, as a player would read it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {

    public final List<String> strings = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    /** drawCenteredString */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        strings.add(text.getString());
    }

    /** drawString */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        strings.add(text);
        return x + font.m_92895_(text);
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
    }

    /** enableScissor */
    public void m_280588_(int x1, int y1, int x2, int y2) {
    }

    /** disableScissor */
    public void m_280618_() {
    }

    /** pose */
    public PoseStack m_280168_() {
        return pose;
    }

    /** renderItem */
    public void m_280480_(ItemStack stack, int x, int y) {
    }
}
