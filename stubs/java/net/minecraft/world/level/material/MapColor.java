// Stand-in for Minecraft 1.20.1 (stubs/): a block's colour on maps.
package net.minecraft.world.level.material;

public class MapColor {

    public static final MapColor f_283889_ = new MapColor();
    public static final MapColor f_283779_ = new MapColor();
    public static final MapColor f_283757_ = new MapColor();
    public static final MapColor f_283821_ = new MapColor();
}
