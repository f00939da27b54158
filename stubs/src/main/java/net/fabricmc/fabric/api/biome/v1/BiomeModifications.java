// Stand-in for Fabric API's BiomeModifications: keeps the features added to biomes; world generation is not rebuilt.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifications {
    private record Added(Predicate<ResourceKey<Biome>> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {}

    private static final List<Added> ADDED = new ArrayList<>();

    public static void addFeature(Predicate<ResourceKey<Biome>> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
        ADDED.add(new Added(selector, step, feature));
    }

    /** The features added to the biome in that step. */
    public static List<ResourceKey<PlacedFeature>> getFeatures(ResourceKey<Biome> biome, GenerationStep.Decoration step) {
        // Fabric API has no such lookup; features added there cannot be read back.
        return ADDED.stream().filter(a -> a.step() == step && a.selector().test(biome)).map(Added::feature).toList();
    }
}
