// Stand-in for Minecraft's BlockPredicate: the blocks, and their states, a location check accepts.
package net.minecraft.advancements.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

public final class BlockPredicate {
    /** One id as a string, several as an array. */
    static <T> JsonElement ids(Registry<T> registry, List<T> values) {
        JsonArray array = new JsonArray();
        values.forEach(value -> array.add(registry.getKey(value).toString()));
        return array.size() == 1 ? array.get(0) : array;
    }

    public static class Builder {
        private final JsonObject json = new JsonObject();

        public static Builder block() { return new Builder(); }

        /**
         * The holder getter is ignored in this stub; Minecraft resolves the blocks through it.
         */
        public Builder of(HolderGetter<Block> blocks, Block... values) {
            json.add("blocks", ids(BuiltInRegistries.BLOCK, List.of(values)));
            return this;
        }

        public Builder setProperties(StatePropertiesPredicate.Builder properties) {
            json.add("state", properties.toJson());
            return this;
        }

        public JsonObject toJson() { return json.deepCopy(); }
    }
}
