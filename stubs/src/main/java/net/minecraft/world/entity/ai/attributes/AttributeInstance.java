// Stand-in for Minecraft's AttributeInstance: an entity's attribute value with its modifiers applied.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public class AttributeInstance {
    private final double baseValue;
    private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Holder<Attribute> attribute) { baseValue = attribute.value().defaultValue(); }

    public void addTransientModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public boolean hasModifier(Identifier id) { return modifiers.containsKey(id); }

    public boolean removeModifier(Identifier id) { return modifiers.remove(id) != null; }

    /** Added values first, then multiples of that base, then each total multiplier in turn. */
    public double getValue() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation() == AttributeModifier.Operation.ADD_VALUE) { base += m.amount(); }
        }
        double total = base;
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) { total += base * m.amount(); }
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) { total *= 1.0 + m.amount(); }
        }
        // The result is not clamped, unlike Minecraft, which sanitizes it to the attribute's
        // range.
        return total;
    }
}
