// Stand-in for Minecraft 1.20.1 (stubs/, written from the mod's callers): a typed id, such as a dimension's.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
