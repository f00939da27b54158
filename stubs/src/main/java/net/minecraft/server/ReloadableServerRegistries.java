// Stand-in for Minecraft's ReloadableServerRegistries: the loot tables loaded with the server's data.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;

public final class ReloadableServerRegistries {
    /** Loads each vanilla loot table (empty, as the game's own data is not here) and lets Fabric's MODIFY listeners change it. */
    static Holder reload() {
        Map<ResourceKey<LootTable>, LootTable> tables = new HashMap<>();
        for (ResourceKey<LootTable> key : BuiltInLootTables.all()) {
            LootTable.Builder table = LootTable.lootTable();
            LootTableEvents.MODIFY.listeners().forEach(listener -> listener.modifyLootTable(key, table, LootTableSource.VANILLA, BuiltInRegistries.LOOKUP));
            tables.put(key, table.build());
        }
        return new Holder(tables);
    }

    public record Holder(Map<ResourceKey<LootTable>, LootTable> lootTables) {
        /**
         * A key that is not loaded gives null here; Minecraft gives LootTable.EMPTY.
         */
        public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.get(key); }
    }
}
