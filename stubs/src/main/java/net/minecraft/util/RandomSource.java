// Stand-in for Minecraft's RandomSource: a seedable random generator.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
    private final Random random = new Random();

    public static RandomSource create() { return new RandomSource(); }

    public void setSeed(long seed) { random.setSeed(seed); }

    public int nextInt(int bound) { return random.nextInt(bound); }

    public float nextFloat() { return random.nextFloat(); }

    public double nextGaussian() { return random.nextGaussian(); }
}
