// Stand-in for Minecraft's GuiGraphicsExtractor: records the sprites and text drawn, so a run can read them.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class GuiGraphicsExtractor {
    public final List<Sprite> sprites = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
        sprites.add(new Sprite(sprite, x, y, width, height));
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(text.text(), text.style(), x, y));
    }

    /** An item's tooltip: the background and frame of its tooltip style, its lines, then its image under them. */
    public void setTooltipForNextFrame(Font font, ItemStack stack, int x, int y) {
        // The tooltip is recorded at once at x and y, while the game defers it to the end of the
        // frame and moves it off the cursor and inside the screen.
        List<Component> lines = stack.getTooltipLines(Item.TooltipContext.EMPTY, Minecraft.getInstance().player, TooltipFlag.NORMAL);
        ClientTooltipComponent image = stack.getTooltipImage().map(ClientTooltipComponent::create).orElse(null);
        int width = Math.max(lines.stream().mapToInt(font::width).max().orElse(0), image == null ? 0 : image.getWidth(font));
        // Every line counts 10 pixels, while the game also adds 2 after the first line.
        int height = lines.size() * 10 + (image == null ? 0 : image.getHeight(font));
        Identifier style = stack.get(DataComponents.TOOLTIP_STYLE);
        for (String part : new String[] {"background", "frame"}) {
            Identifier sprite = style == null ? Identifier.withDefaultNamespace("tooltip/" + part) : Identifier.fromNamespaceAndPath(style.getNamespace(), "tooltip/" + style.getPath() + "_" + part);
            blitSprite(RenderPipelines.GUI_TEXTURED, sprite, x - 3, y - 3, width + 6, height + 6);
        }
        for (int i = 0; i < lines.size(); i++) {
            text(font, lines.get(i).getVisualOrderText(), x, y + i * 10, -1, true);
        }
        if (image != null) {
            image.extractImage(font, x, y + lines.size() * 10, width, height, this);
        }
    }

    public record Sprite(Identifier sprite, int x, int y, int width, int height) {}

    public record Text(String text, Style style, int x, int y) {}
}
