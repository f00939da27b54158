// Stand-in for Minecraft's LootPool: one roll over entries, guarded by conditions.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public final class LootPool {
    public static Builder lootPool() { return new Builder(); }

    public static class Builder {
        private final List<LootItemCondition.Builder> conditions = new ArrayList<>();
        private final List<LootPoolEntryContainer.Builder<?>> entries = new ArrayList<>();

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition);
            return this;
        }

        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry);
            return this;
        }

        /**
         * Rolls are fixed at 1 and bonus rolls at 0 here, while Minecraft's builder can change
         * both.
         */
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("rolls", 1.0);
            json.addProperty("bonus_rolls", 0.0);
            LootTable.addList(json, "conditions", conditions, LootItemCondition.Builder::toJson);
            LootTable.addList(json, "entries", entries, LootPoolEntryContainer.Builder::toJson);
            return json;
        }
    }
}
