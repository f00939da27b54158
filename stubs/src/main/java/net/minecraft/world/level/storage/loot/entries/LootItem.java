// Stand-in for Minecraft's LootItem: an entry that drops one item, changed by loot functions.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public final class LootItem {
    public static Builder lootTableItem(ItemLike item) { return new Builder(item.asItem()); }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final Item item;
        private final List<LootItemFunction.Builder> functions = new ArrayList<>();

        private Builder(Item item) {
            super("minecraft:item");
            this.item = item;
        }

        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function);
            return this;
        }

        /**
         * Weight and quality can't be set or written here, unlike Minecraft's builder, which has
         * setWeight and setQuality.
         */
        @Override
        protected void write(JsonObject json) { json.addProperty("name", BuiltInRegistries.ITEM.getKey(item).toString()); }

        @Override
        public JsonObject toJson() {
            JsonObject json = super.toJson();
            LootTable.addList(json, "functions", functions, LootItemFunction.Builder::toJson);
            return json;
        }
    }
}
