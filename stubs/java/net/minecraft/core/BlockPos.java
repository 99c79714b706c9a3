// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): a block position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {

    /** immutable */
    public BlockPos m_7949_() {
        return this;
    }

    /** getX */
    public int m_123341_() {
        return x;
    }

    /** getY */
    public int m_123342_() {
        return y;
    }

    /** getZ */
    public int m_123343_() {
        return z;
    }
}
