// Stand-in for Minecraft's LootTable: loot pools, held and written as the game's loot table JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class LootTable {
    private final JsonObject json;

    private LootTable(JsonObject json) { this.json = json; }

    public JsonObject toJson() { return json; }

    public static Builder lootTable() { return new Builder(); }

    /** Adds the values as an array under name, unless there are none. */
    public static <T> void addList(JsonObject json, String name, List<T> values, Function<T, JsonElement> toJson) {
        if (!values.isEmpty()) {
            JsonArray array = new JsonArray();
            values.forEach(value -> array.add(toJson.apply(value)));
            json.add(name, array);
        }
    }

    public static class Builder {
        private final List<LootPool.Builder> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool);
            return this;
        }

        public LootTable build() { return new LootTable(toJson()); }

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            addList(json, "pools", pools, LootPool.Builder::toJson);
            return json;
        }
    }
}
