// Stand-in for Minecraft's PlacedFeature; its data is read from worldgen JSON, not built here.
package net.minecraft.world.level.levelgen.placement;

public final class PlacedFeature {}
