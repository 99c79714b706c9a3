// Stand-in for Minecraft 1.20.1 (stubs/): where a right-click hit a block; the mod does not read it.
package net.minecraft.world.phys;

public class BlockHitResult {
}
