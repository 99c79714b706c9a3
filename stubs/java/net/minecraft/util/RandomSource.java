// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): a random number source.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {

    public RandomSource(long seed) {
        super(seed);
    }

    private RandomSource() {
    }

    /** create */
    public static RandomSource m_216327_() {
        return new RandomSource();
    }

    /** nextDouble */
    public double m_188500_() {
        return nextDouble();
    }

    /** nextFloat */
    public float m_188501_() {
        return nextFloat();
    }

    /** nextInt(bound) */
    public int m_188503_(int bound) {
        return nextInt(bound);
    }
}
