// Stand-in for Forge 47 (stubs/): the two sides of the game.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
