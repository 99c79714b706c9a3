// Stand-in for Minecraft 1.20.1 (stubs/): the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {

    /** The sound that ends a case opening. */
    public static final SoundEvent f_12275_ = new SoundEvent("finish");
    /** The tick of a cell passing the marker. */
    public static final SoundEvent f_11871_ = new SoundEvent("tick");
}
