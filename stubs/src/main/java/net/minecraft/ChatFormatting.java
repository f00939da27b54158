// Stand-in for Minecraft's ChatFormatting: text colours and the italic style.
package net.minecraft;

public enum ChatFormatting {
    AQUA, RED, LIGHT_PURPLE, GOLD, GRAY, ITALIC;

    public boolean isColor() { return this != ITALIC; }
}
