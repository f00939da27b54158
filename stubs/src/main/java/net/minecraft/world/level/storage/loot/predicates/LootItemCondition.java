// Stand-in for Minecraft's LootItemCondition: a test a loot pool or entry must pass.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

public interface LootItemCondition {
    static JsonObject json(String type) {
        JsonObject json = new JsonObject();
        json.addProperty("condition", type);
        return json;
    }

    interface Builder {
        JsonObject toJson();
    }
}
