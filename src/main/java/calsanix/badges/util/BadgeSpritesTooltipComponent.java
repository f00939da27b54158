/*
 * Draws a badge tooltip in two sections: a sprite on the left with a gold name and gray wrapped
 * description beside it, and, when there are attribute modifiers or custom effect text, a block of
 * effect lines underneath starting at the left edge. The sprite size is read once from the GUI
 * atlas in the constructor, and nothing changes after that. getWidth, getHeight and extractImage
 * each rebuild the wrapped lines from the given font and repeat the same spacing arithmetic. A
 * change to spacing, padding or the section gap must be made in all three, or the measured box and
 * the drawn content drift apart.
 */
package calsanix.badges.util;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Holder;
import net.minecraft.data.AtlasIds;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.component.ItemAttributeModifiers;

import org.jetbrains.annotations.Nullable;

public final class BadgeSpritesTooltipComponent implements ClientTooltipComponent, TooltipComponent {

    private final Identifier spriteId;
    private final Component name;
    /**
     * Translation key whose first argument receives the bracketed key binding text.
     */
    private final String descriptionKey;
    private final KeyMapping keybind;
    /**
     * Never null after construction, since a null argument is replaced with an empty list, so the
     * builders iterate without checks.
     */
    private final List<Pair<Holder<Attribute>, AttributeModifier>> attributes;
    private final @Nullable Component customEffectText;
    /**
     * Sprite size in GUI pixels. It sets the left column width and also widens the wrap limit of
     * the bottom block.
     */
    private final int spriteWidth;
    private final int spriteHeight;

    private static final int PADDING_GAP = 3;
    private static final int LINE_SPACING = 2;
    private static final int MAX_TEXT_WIDTH = 200;  // Width for hint/description text

    public BadgeSpritesTooltipComponent(Identifier spriteId, Component name, String descriptionKey,
                                        KeyMapping keybind, List<Pair<Holder<Attribute>, AttributeModifier>> attributes,
                                        @Nullable Component customEffectText) {
        this.spriteId = spriteId;
        this.name = name;
        this.descriptionKey = descriptionKey;
        this.keybind = keybind;
        this.attributes = attributes != null ? attributes : List.of();
        this.customEffectText = customEffectText;

        TextureAtlasSprite sprite = Minecraft.getInstance().getAtlasManager()
                .getAtlasOrThrow(AtlasIds.GUI).getSprite(spriteId);
        // Only a null sprite is handled here; the 24 by 24 fallback keeps the layout sized.
        if (sprite != null) {
            this.spriteWidth = sprite.contents().width();
            this.spriteHeight = sprite.contents().height();
        } else {
            this.spriteWidth = 24;
            this.spriteHeight = 24;
        }
    }

    // Text builders
    // ========================

    private List<FormattedCharSequence> buildDescLines(Font font) {
        Component section;
        // Without a binding an empty gold literal is still passed, so the description's
        // placeholder gets an argument and shows nothing.
        if(this.keybind != null) {
            section = Component.literal("[").append(this.keybind.getTranslatedKeyMessage()).append("]").withStyle(ChatFormatting.GOLD);
        } else {
            section = Component.literal("").withStyle(ChatFormatting.GOLD);
        }

        var formattedDescription = Component.translatable(this.descriptionKey, section).withStyle(ChatFormatting.GRAY);

        // Wrapped to MAX_TEXT_WIDTH only, because this text sits to the right of the sprite.
        return font.split(formattedDescription, MAX_TEXT_WIDTH);
    }

    private List<FormattedCharSequence> buildAttributeLines(Font font) {
        List<FormattedCharSequence> attrLines = new ArrayList<>();
        // An empty list here makes getHeight and extractImage skip the whole bottom section,
        // including its 6 pixel gap.
        if (this.attributes.isEmpty() && this.customEffectText == null) return attrLines;

        Component appliedHeader = Component.translatable("potion.whenDrank").withStyle(ChatFormatting.AQUA);
        // Bottom lines start at the tooltip's left edge rather than after the sprite, so they may
        // also use the sprite column; with a 24 pixel sprite the limit is 224.
        attrLines.addAll(font.split(appliedHeader, MAX_TEXT_WIDTH + this.spriteWidth));

        if(this.customEffectText != null) {
            attrLines.addAll(font.split(this.customEffectText, MAX_TEXT_WIDTH + this.spriteWidth));
        }

        for (var entry : this.attributes) {
            AttributeModifier modifier = entry.getSecond();
            double value = modifier.amount();
            // Any operation other than ADD_VALUE is shown as a percentage, so an amount of 0.15
            // displays as 15.
            boolean percent = modifier.operation() != AttributeModifier.Operation.ADD_VALUE;
            double displayValue = percent ? value * 100D : value;

            // The sign picks the plus or take key and only the absolute value is formatted, so -2
            // under ADD_VALUE shows the take key with 2. An amount of exactly 0 also takes the
            // take key and the light purple style.
            String modifierKey = value > 0.0
                    ? "attribute.modifier.plus." + modifier.operation().id()
                    : "attribute.modifier.take." + modifier.operation().id();

            Component modifierText = Component.translatable(modifierKey,
                            ItemAttributeModifiers.ATTRIBUTE_MODIFIER_FORMAT.format(Math.abs(displayValue)),
                            Component.translatable(entry.getFirst().value().getDescriptionId()))
                    .withStyle(value > 0.0 ? ChatFormatting.GOLD : ChatFormatting.LIGHT_PURPLE);

            attrLines.addAll(font.split(modifierText, MAX_TEXT_WIDTH + this.spriteWidth));
        }

        return attrLines;
    }

    // Dimensions
    // ========================

    @Override
    public int getWidth(Font font) {
        List<FormattedCharSequence> descLines = buildDescLines(font);
        List<FormattedCharSequence> attrLines = buildAttributeLines(font);

        // Starts from the name's width, so a name longer than every description line still sets
        // the top row width.
        int maxDescLineWidth = font.width(this.name);
        for (FormattedCharSequence line : descLines) {
            maxDescLineWidth = Math.max(maxDescLineWidth, font.width(line));
        }

        // Example: a 24 pixel sprite, the 3 pixel gap and a widest line of 150 give 177.
        int topRowWidth = this.spriteWidth + PADDING_GAP + maxDescLineWidth;

        int bottomRowWidth = 0;
        for (FormattedCharSequence line : attrLines) {
            bottomRowWidth = Math.max(bottomRowWidth, font.width(line));
        }

        return Math.max(topRowWidth, bottomRowWidth);
    }

    @Override
    public int getHeight(Font font) {
        List<FormattedCharSequence> descLines = buildDescLines(font);
        List<FormattedCharSequence> attrLines = buildAttributeLines(font);

        int topTextLines = 1 + descLines.size();
        // Example with a 9 pixel line height and two description lines: 3 lines give 27 plus 2
        // gaps of 2, so 31. A 24 pixel sprite then leaves the top section at 31.
        int topTextHeight = topTextLines * font.lineHeight + (topTextLines - 1) * LINE_SPACING;
        int topSectionHeight = Math.max(this.spriteHeight, topTextHeight);

        if (attrLines.isEmpty()) return topSectionHeight;

        int bottomTextHeight = attrLines.size() * font.lineHeight + (attrLines.size() - 1) * LINE_SPACING;
        // Must equal the 6 pixel offset used in extractImage to place the bottom block.
        int totalSectionGap = 6;

        return topSectionHeight + totalSectionGap + bottomTextHeight;
    }

    // Rendering
    // ========================

    @Override
    public void extractImage(Font font, int x, int y, int w, int h, GuiGraphicsExtractor graphics) {
        List<FormattedCharSequence> descLines = buildDescLines(font);
        List<FormattedCharSequence> attrLines = buildAttributeLines(font);

        // Render Sprite
        // ------------------------
        int topTextLines = 1 + descLines.size();
        int topTextHeight = topTextLines * font.lineHeight + (topTextLines - 1) * LINE_SPACING;
        int topSectionHeight = Math.max(this.spriteHeight, topTextHeight);
        // Centers the sprite vertically in the top section, so in the 31 pixel example a 24 pixel
        // sprite is drawn 3 pixels down.
        int spriteYOffset = y + (topSectionHeight - this.spriteHeight) / 2;
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, this.spriteId, x, spriteYOffset, this.spriteWidth, this.spriteHeight);

        // Render Text
        // ------------------------
        int textXPosition = x + this.spriteWidth + PADDING_GAP;
        // Centers the name and description block the same way, which only offsets it when the
        // sprite is taller than the text.
        int currentY = y + (topSectionHeight - topTextHeight) / 2;

        // The stored name is copied so the gold style goes onto a new component.
        Component goldName = this.name.copy().withStyle(ChatFormatting.GOLD);
        graphics.text(font, goldName.getVisualOrderText(), textXPosition, currentY, 0xFFFFFFFF, true);
        currentY += font.lineHeight + LINE_SPACING;

        for (FormattedCharSequence line : descLines) {
            graphics.text(font, line, textXPosition, currentY, 0xFFFFFFFF, true);
            currentY += font.lineHeight + LINE_SPACING;
        }

        if (!attrLines.isEmpty()) {
            // Restarts below the top section with the same 6 pixel gap counted in getHeight. Lines
            // are drawn at x, so they line up with the sprite's left edge.
            currentY = y + topSectionHeight + 6;
            for (FormattedCharSequence line : attrLines) {
                graphics.text(font, line, x, currentY, 0xFFFFFFFF, true);
                currentY += font.lineHeight + LINE_SPACING;
            }
        }
    }
}
