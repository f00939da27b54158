// Stand-in for Minecraft's Component: styled text made of contents and sibling components.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.util.FormattedCharSequence;

public interface Component {
    ComponentContents getContents();

    Style getStyle();

    List<Component> getSiblings();

    default String getString() {
        StringBuilder text = new StringBuilder(getContents().resolve());
        getSiblings().forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }

    default MutableComponent copy() { return new MutableComponent(getContents(), getStyle(), getSiblings()); }

    /**
     * Flattens the text to the root style, so siblings lose their own colour, whereas Minecraft
     * keeps each part's style.
     */
    default FormattedCharSequence getVisualOrderText() { return new FormattedCharSequence(getString(), getStyle()); }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(new TranslatableContents(key, args), Style.EMPTY, List.of());
    }

    static MutableComponent literal(String text) { return new MutableComponent(new PlainTextContents(text), Style.EMPTY, List.of()); }
}
