// Stand-in for Minecraft's LootPoolEntryContainer: the builder shared by every kind of pool entry.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> {
        private final String type;
        private final List<LootItemCondition.Builder> conditions = new ArrayList<>();

        protected Builder(String type) { this.type = type; }

        @SuppressWarnings("unchecked")
        public T when(LootItemCondition.Builder condition) {
            conditions.add(condition);
            return (T) this;
        }

        /** Writes the fields of this kind of entry, between its type and its conditions. */
        protected abstract void write(JsonObject json);

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", type);
            write(json);
            LootTable.addList(json, "conditions", conditions, LootItemCondition.Builder::toJson);
            return json;
        }
    }
}
