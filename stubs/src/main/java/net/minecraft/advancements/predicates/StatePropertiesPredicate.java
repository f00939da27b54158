// Stand-in for Minecraft's StatePropertiesPredicate: block state property values to match.
package net.minecraft.advancements.predicates;

import com.google.gson.JsonObject;

import net.minecraft.world.level.block.state.properties.Property;

public final class StatePropertiesPredicate {
    public static class Builder {
        private final JsonObject json = new JsonObject();

        public static Builder properties() { return new Builder(); }

        public <T extends Comparable<T>> Builder hasProperty(Property<T> property, T value) {
            json.addProperty(property.getName(), property.getName(value));
            return this;
        }

        public JsonObject toJson() { return json.deepCopy(); }
    }
}
