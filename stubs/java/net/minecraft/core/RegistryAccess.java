// Stand-in for Minecraft 1.20.1 (stubs/): the world's registries, handed to recipes; the stand-in's recipes need none.
package net.minecraft.core;

public class RegistryAccess {
}
