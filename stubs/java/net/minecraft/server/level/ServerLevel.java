// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): the server's world.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    /** How many particles were sent. */
    public int particles;

    public ServerLevel(RecipeManager recipeManager, long seed) {
        super(false, recipeManager, seed);
    }

    /** sendParticles */
    public int m_8767_(ParticleOptions type, double x, double y, double z, int count,
                       double dx, double dy, double dz, double speed) {
        particles += count;
        return count;
    }
}
