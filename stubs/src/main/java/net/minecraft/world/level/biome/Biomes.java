// Stand-in for Minecraft's Biomes: the keys of the biomes the mod and its runs name.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Biomes {
    public static final ResourceKey<Biome> PLAINS = ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("plains"));
    public static final ResourceKey<Biome> FLOWER_FOREST = ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace("flower_forest"));
}
