// Stand-in for Minecraft's Mth: the math helpers the mod calls.
package net.minecraft.util;

public final class Mth {
    public static final float DEG_TO_RAD = (float) (Math.PI / 180);

    /**
     * These are exact Math results; Minecraft's sin and cos read a lookup table.
     */
    public static float sin(double value) { return (float) Math.sin(value); }

    public static float cos(double value) { return (float) Math.cos(value); }

    public static int floor(double value) { return (int) Math.floor(value); }

    public static int ceil(double value) { return (int) Math.ceil(value); }
}
