// Stand-in for Minecraft's GuiGraphicsExtractor: records the sprites and text drawn, so a run can read them.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphicsExtractor {
    public final List<Sprite> sprites = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
        sprites.add(new Sprite(sprite, x, y, width, height));
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(text.text(), text.style(), x, y));
    }

    public record Sprite(Identifier sprite, int x, int y, int width, int height) {}

    public record Text(String text, Style style, int x, int y) {}
}
