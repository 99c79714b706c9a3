// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): the item that places a block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {

    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    /** getDescriptionId: "block.NAMESPACE.PATH" */
    @Override
    public String m_5524_() {
        // Built from the item's id; Minecraft's BlockItem takes its block's description id
        // instead.
        return "block" + super.m_5524_().substring("item".length());
    }
}
