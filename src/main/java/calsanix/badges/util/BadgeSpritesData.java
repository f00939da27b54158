/*
 * Immutable tooltip payload holding a badge's sprite identifiers, name, description, attribute and
 * modifier pairs, optional custom effect text and optional key binding. As a TooltipComponent it
 * can be passed to tooltip code as plain data.
 */
package calsanix.badges.util;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

import org.jetbrains.annotations.Nullable;

public record BadgeSpritesData(List<Identifier> sprites, Component name, Component description,
                               List<Pair<Holder<Attribute>, AttributeModifier>> attribute,
                               @Nullable Component customEffectText, @Nullable KeyMapping bind) implements TooltipComponent {

    /**
     * Shorter constructor for badges without custom effect text; it delegates with
     * customEffectText set to null.
     */
    public BadgeSpritesData(List<Identifier> sprites, Component name, Component description, List<Pair<Holder<Attribute>, AttributeModifier>> attribute, @Nullable KeyMapping bind) {
        this(sprites, name, description, attribute, null, bind);
    }
}
