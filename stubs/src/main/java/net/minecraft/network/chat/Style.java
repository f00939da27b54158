// Stand-in for Minecraft's Style: a text colour and whether it is italic.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, boolean italic) {
    public static final Style EMPTY = new Style(null, false);

    /**
     * Every non-colour format, even bold or reset, sets italic here; Minecraft applies each as
     * itself.
     */
    public Style applyFormat(ChatFormatting format) { return format.isColor() ? new Style(format, italic) : new Style(color, true); }

    public ChatFormatting getColor() { return color; }
}
