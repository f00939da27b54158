// Stand-in for Minecraft's SetItemCountFunction: sets the dropped stack's count.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;

public final class SetItemCountFunction {
    /**
     * No conditions can be added here, unlike Minecraft's builder.
     */
    public static LootItemFunction.Builder setCount(ContextIntProviders.Constant count) {
        return () -> {
            JsonObject json = LootItemFunction.json("minecraft:set_count");
            json.addProperty("count", count.value());
            json.addProperty("add", false);
            return json;
        };
    }
}
