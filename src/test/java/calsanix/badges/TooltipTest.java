/*
 * Checks the text and graphics that badge items produce as tooltips in a fresh integrated world.
 * One test compares the tooltip lines and their colours, including the red conflict line shown
 * once another badge fills the chest/badge slot. It also checks the sprites recorded when the
 * tooltip is set for the next frame. The other test draws a badge's tooltip image into a recording
 * GuiGraphicsExtractor, checks where the sprite, name, description and attribute lines land, and
 * checks that the component's reported size matches what it drew.
 */
package calsanix.badges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import calsanix.badges.index.ModItems;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

class TooltipTest {
    /**
     * Tooltip lines for a fresh stack of the item as this player sees it, with the empty context
     * and the normal flag.
     */
    private static List<Component> lines(ServerPlayer player, Item item) {
        return new ItemStack(item).getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL);
    }

    @Test
    void linesReplaceTrinketSlotLinesAndWarnOfConflicts() {
        ServerPlayer player = TestWorld.open();
        List<Component> dash = lines(player, ModItems.DASH_BADGE);
        // The list must be exactly these two lines, so any extra slot line for the item fails the
        // test.
        assertEquals(List.of("Badge", "Equippable in Badge"), dash.stream().map(Component::getString).toList());
        assertEquals(ChatFormatting.GRAY, dash.get(1).getStyle().getColor());
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        graphics.setTooltipForNextFrame(Minecraft.getInstance().font, new ItemStack(ModItems.DASH_BADGE), 0, 0);
        // Expected order: background, then frame, then the badge's own icon.
        assertEquals(List.of(Badges.id("tooltip/badge_background"), Badges.id("tooltip/badge_frame"), Badges.id("container/tooltip/badge/dash")),
                graphics.sprites.stream().map(GuiGraphicsExtractor.Sprite::sprite).toList());

        // Setting the slot directly, with no tick, is enough to trigger the conflict warning
        // below.
        TestWorld.slot(player, "chest/badge").set(new ItemStack(ModItems.MUNCH_CHARM_BADGE));
        List<Component> shield = lines(player, ModItems.HUNGER_SHIELD_BADGE);
        assertEquals(List.of("Badge", "Can't be worn together with Munch Charm"), shield.stream().map(Component::getString).toList());
        // The conflict line is red, where the equip line above was gray.
        assertEquals(ChatFormatting.RED, shield.get(1).getStyle().getColor());
    }

    /**
     * Returns the recorded drawing and hands the component back through the one-element array, so
     * callers can also ask it for its size; orElseThrow fails the test if the item has no tooltip
     * image.
     */
    private static GuiGraphicsExtractor image(Item item, ClientTooltipComponent[] component) {
        component[0] = ClientTooltipComponent.create(new ItemStack(item).getTooltipImage().orElseThrow());
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        Font font = Minecraft.getInstance().font;
        component[0].extractImage(font, 0, 0, component[0].getWidth(font), component[0].getHeight(font), graphics);
        return graphics;
    }

    @Test
    void imageLaysOutSpriteNameDescriptionAndAttributes() {
        TestWorld.open();
        Font font = Minecraft.getInstance().font;
        ClientTooltipComponent[] component = new ClientTooltipComponent[1];
        GuiGraphicsExtractor graphics = image(ModItems.DOLPHIN_SWIM_BADGE, component);
        GuiGraphicsExtractor.Sprite sprite = graphics.sprites.getFirst();
        assertEquals(Badges.id("container/tooltip/badge/dolphin_swim"), sprite.sprite());
        // The sprite sits at x 0 and is drawn 24 by 24.
        assertEquals(List.of(0, 24, 24), List.of(sprite.x(), sprite.width(), sprite.height()));

        List<String> texts = graphics.texts.stream().map(GuiGraphicsExtractor.Text::text).toList();
        assertEquals("Dolphin Swim", texts.getFirst());
        assertEquals(ChatFormatting.GOLD, graphics.texts.getFirst().style().getColor());
        assertTrue(String.join(" ", texts).contains("[Right Button]"));
        int attributes = texts.indexOf("When Applied:");
        assertEquals(List.of("+75% Water Movement Efficiency", "+0.5 Oxygen Bonus"), texts.subList(attributes + 1, texts.size()));
        // The attribute header lies below the sprite's bottom edge, its y plus 24.
        assertTrue(graphics.texts.get(attributes).y() > sprite.y() + sprite.height());

        GuiGraphicsExtractor.Text last = graphics.texts.getLast();
        // The height ends one line below the top of the last text, so nothing is drawn below that
        // line.
        assertEquals(last.y() + font.lineHeight, component[0].getHeight(font));
        // The width is where the rightmost text ends, at six units per character: 12 characters at
        // x 30 end at 102.
        assertEquals(graphics.texts.stream().mapToInt(t -> t.x() + t.text().length() * 6).max().orElseThrow(), component[0].getWidth(font));

        assertTrue(image(ModItems.CUSHIONING_BADGE, component).texts.stream()
                .anyMatch(t -> t.text().equals("Falls count as a quarter shorter") && t.style().getColor() == ChatFormatting.GOLD));
        // A badge with no attributes draws no header.
        assertFalse(image(ModItems.SPIDER_BADGE, component).texts.stream().anyMatch(t -> t.text().equals("When Applied:")));
    }
}
