// Stand-in for Minecraft's LocationCheck: tests the location at an offset from the loot's origin.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

import net.minecraft.advancements.predicates.LocationPredicate;
import net.minecraft.core.BlockPos;

public final class LocationCheck {
    public static LootItemCondition.Builder checkLocation(LocationPredicate.Builder predicate, BlockPos offset) {
        return () -> {
            JsonObject json = LootItemCondition.json("minecraft:location_check");
            offset(json, "offsetX", offset.getX());
            offset(json, "offsetY", offset.getY());
            offset(json, "offsetZ", offset.getZ());
            json.add("predicate", predicate.toJson());
            return json;
        };
    }

    private static void offset(JsonObject json, String name, int value) {
        if (value != 0) { json.addProperty(name, value); }
    }
}
