// Stand-in for Minecraft's Biome; world generation is not stood in for.
package net.minecraft.world.level.biome;

public final class Biome {}
