// Stand-in for Minecraft 1.20.1 (stubs/): the game's font, six pixels a character.
package net.minecraft.client.gui;

public class Font {

    /** width */
    public int m_92895_(String text) {
        return 6 * text.length();
    }
}
