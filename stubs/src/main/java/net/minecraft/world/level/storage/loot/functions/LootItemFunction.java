// Stand-in for Minecraft's LootItemFunction: a change applied to a dropped item.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    static JsonObject json(String type) {
        JsonObject json = new JsonObject();
        json.addProperty("function", type);
        return json;
    }

    interface Builder {
        JsonObject toJson();
    }
}
