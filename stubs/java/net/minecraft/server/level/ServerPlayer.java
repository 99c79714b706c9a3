// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): a player on the server.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {

    private final ServerLevel level;

    public ServerPlayer(ServerLevel level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
    }

    /** serverLevel */
    public ServerLevel m_284548_() {
        return level;
    }
}
