// Stand-in for Minecraft's BuiltInLootTables: keys of vanilla loot tables the mod and its runs use.
package net.minecraft.world.level.storage.loot;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class BuiltInLootTables {
    private static final Set<ResourceKey<LootTable>> LOCATIONS = new LinkedHashSet<>();
    public static final ResourceKey<LootTable> SIMPLE_DUNGEON = key("chests/simple_dungeon");
    public static final ResourceKey<LootTable> ABANDONED_MINESHAFT = key("chests/abandoned_mineshaft");
    public static final ResourceKey<LootTable> DESERT_PYRAMID = key("chests/desert_pyramid");

    /**
     * Holds only the three keys declared here, unlike Minecraft's, whose set covers every vanilla
     * loot table.
     */
    public static Set<ResourceKey<LootTable>> all() { return Set.copyOf(LOCATIONS); }

    private static ResourceKey<LootTable> key(String path) {
        ResourceKey<LootTable> key = ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace(path));
        LOCATIONS.add(key);
        return key;
    }
}
