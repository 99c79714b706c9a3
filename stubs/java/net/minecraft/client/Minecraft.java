// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): the client, in the same process as its
// server (single player). It shows one screen at a time and draws nothing.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /** The screen shown, or null. */
    public Screen screen;
    /** The player this client plays as on its server, or null when not in a game. */
    public ServerPlayer connection;
    public final Font font = new Font();
    private final SoundManager soundManager = new SoundManager();

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** setScreen: the replaced screen is removed, the new one is sized and initialised (null closes) */
    public void m_91152_(Screen screen) {
        if (this.screen != null) {
            this.screen.m_7861_();
        }
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
        }
    }

    /** getSoundManager */
    public SoundManager m_91106_() {
        return soundManager;
    }

    /** getConnection */
    public ServerPlayer m_91403_() {
        return connection;
    }
}
