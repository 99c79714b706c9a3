// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): a block as it stands in the world.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {

    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    /** is */
    public boolean m_60713_(Block block) {
        return this.block == block;
    }

    /** getBlock */
    public Block m_60734_() {
        return block;
    }
}
