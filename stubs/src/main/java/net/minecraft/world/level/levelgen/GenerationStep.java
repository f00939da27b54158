// Stand-in for Minecraft's GenerationStep: the steps of feature placement.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
    public enum Decoration {
        VEGETAL_DECORATION
    }
}
