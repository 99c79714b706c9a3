// Stand-in for Minecraft 1.20.1 (stubs/): the particle kinds the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {

    /** TOTEM_OF_UNDYING */
    public static final ParticleOptions f_123767_ = new ParticleOptions() {};
}
