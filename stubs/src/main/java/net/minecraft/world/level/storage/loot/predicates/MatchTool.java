// Stand-in for Minecraft's MatchTool: passes when the breaking tool matches an item predicate.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

import net.minecraft.advancements.predicates.ItemPredicate;

public final class MatchTool {
    public static LootItemCondition.Builder toolMatches(ItemPredicate.Builder predicate) {
        return () -> {
            JsonObject json = LootItemCondition.json("minecraft:match_tool");
            json.add("predicate", predicate.toJson());
            return json;
        };
    }
}
