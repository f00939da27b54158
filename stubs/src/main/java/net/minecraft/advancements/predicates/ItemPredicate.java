// Stand-in for Minecraft's ItemPredicate: the items a tool check accepts.
package net.minecraft.advancements.predicates;

import com.google.gson.JsonObject;

import java.util.Arrays;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class ItemPredicate {
    public static class Builder {
        private final JsonObject json = new JsonObject();

        public static Builder item() { return new Builder(); }

        /**
         * The holder getter is ignored here too; Minecraft resolves the items through it.
         */
        public Builder of(HolderGetter<Item> items, ItemLike... values) {
            json.add("items", BlockPredicate.ids(BuiltInRegistries.ITEM, Arrays.stream(values).map(ItemLike::asItem).toList()));
            return this;
        }

        public JsonObject toJson() { return json.deepCopy(); }
    }
}
