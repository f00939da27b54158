package calsanix.badges.event;

import calsanix.badges.index.ModItemTags;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.TagEntry;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

/**
 * Adds a pool to dungeon and mineshaft chests with a 25% chance of one survival badge, the same
 * roll the badge flower drops.
 */
public class ModLootEvents {
    public static void init() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
            // Only these two chest tables get the pool; other tables, such as the desert pyramid,
            // stay as loaded.
            if (key.equals(BuiltInLootTables.SIMPLE_DUNGEON) || key.equals(BuiltInLootTables.ABANDONED_MINESHAFT)) {
                // expandTag makes each member of the tag its own choice, so at most one badge
                // comes out rather than the whole tag. The 25% condition sits on the entry. A
                // missing item registry or tag throws while tables load.
                tableBuilder.withPool(LootPool.lootPool()
                    .add(TagEntry.expandTag(registries.lookupOrThrow(Registries.ITEM).getOrThrow(ModItemTags.SURVIVAL_BADGES))
                        .when(LootItemRandomChanceCondition.randomChance(0.25f))));
            }
        });
    }
}
