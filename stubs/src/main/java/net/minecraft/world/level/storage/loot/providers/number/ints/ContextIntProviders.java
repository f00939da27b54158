// Stand-in for Minecraft's ContextIntProviders: whole-number amounts for loot functions.
package net.minecraft.world.level.storage.loot.providers.number.ints;

public final class ContextIntProviders {
    public static Constant exactly(int value) { return new Constant(value); }

    public record Constant(int value) {}
}
