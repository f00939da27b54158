/*
 * Builds the loot table for the badge flower at data generation time. The flower has two halves,
 * and the table drops from a break only while the other half is still in place. generate waits for
 * the registry lookup and builds one shared alternatives entry. It attaches that entry to two
 * pools, one for each half, and registers the table for the flower block with add.
 */
package calsanix.badges.client.datagen.provider;

import calsanix.badges.index.ModBlocks;
import calsanix.badges.index.ModItemTags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootSubProvider;
import net.minecraft.advancements.predicates.BlockPredicate;
import net.minecraft.advancements.predicates.ItemPredicate;
import net.minecraft.advancements.predicates.LocationPredicate;
import net.minecraft.advancements.predicates.StatePropertiesPredicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.AlternativesEntry;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.TagEntry;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LocationCheck;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ints.ContextIntProviders;

public class ModBlockLootTableProvider extends FabricBlockLootSubProvider {
	/**
	 * Kept as a field, besides being passed to super, because generate needs the block and item
	 * lookups to build predicates and resolve the tag.
	 */
	private final CompletableFuture<HolderLookup.Provider> registriesFuture;

	public ModBlockLootTableProvider(FabricPackOutput packOutput, CompletableFuture<HolderLookup.Provider> registriesFuture) {
		super(packOutput, registriesFuture);
		this.registriesFuture = registriesFuture;
	}

	@Override
	public void generate() {
		Block flower = ModBlocks.BADGE_FLOWER;
		Item seedling = ModBlocks.BADGE_FLOWER_SEEDLING.asItem();

		// join blocks until the registries future completes, and lookupOrThrow throws if either
		// registry is absent.
		HolderLookup.Provider registries = registriesFuture.join();
		HolderLookup.RegistryLookup<Block> blockRegistry = registries.lookupOrThrow(Registries.BLOCK);
		HolderLookup.RegistryLookup<Item> itemRegistry = registries.lookupOrThrow(Registries.ITEM);

		// Alternatives use the first child whose conditions pass, in order. With shears the flower
		// always drops, since that child has no chance roll. Without shears the tag child passes
		// 25% of the time. In the other 75% the seedling passes with a 42% chance, so about 0.75 ×
		// 0.42 ≈ 31.5% of breaks without shears give a seedling and the rest give nothing.
		LootPoolEntryContainer.Builder<?> alternativesPool = AlternativesEntry.alternatives(
			LootItem.lootTableItem(flower.asItem())
				.when(MatchTool.toolMatches(ItemPredicate.Builder.item()
					.of(itemRegistry, Items.SHEARS)))
				.apply(SetItemCountFunction.setCount(ContextIntProviders.exactly(1))),

			TagEntry.expandTag(itemRegistry.getOrThrow(ModItemTags.SURVIVAL_BADGES))
				.when(LootItemRandomChanceCondition.randomChance(0.25f)),

			LootItem.lootTableItem(seedling)
				.when(ExplosionCondition.survivesExplosion())
				.when(LootItemRandomChanceCondition.randomChance(0.42f))
		);

		// Offsets are relative to the broken position. The first pool needs a lower half there
		// with an upper half above it, and the second needs an upper half there with a lower half
		// below it. A position cannot be both halves, so at most one pool matches and a single
		// break never drops twice.
		LootTable.Builder lootTable = LootTable.lootTable()
			.withPool(LootPool.lootPool()
				.when(LocationCheck.checkLocation(LocationPredicate.Builder.location()
					.setBlock(BlockPredicate.Builder.block()
						.of(blockRegistry, flower)
						.setProperties(StatePropertiesPredicate.Builder.properties()
							.hasProperty(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.LOWER))), BlockPos.ZERO))
				.when(LocationCheck.checkLocation(LocationPredicate.Builder.location()
					.setBlock(BlockPredicate.Builder.block()
						.of(blockRegistry, flower)
						.setProperties(StatePropertiesPredicate.Builder.properties()
							.hasProperty(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.UPPER))), new BlockPos(0, 1, 0)))
				.add(alternativesPool))
			.withPool(LootPool.lootPool()
				.when(LocationCheck.checkLocation(LocationPredicate.Builder.location()
					.setBlock(BlockPredicate.Builder.block()
						.of(blockRegistry, flower)
						.setProperties(StatePropertiesPredicate.Builder.properties()
							.hasProperty(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.UPPER))), BlockPos.ZERO))
				.when(LocationCheck.checkLocation(LocationPredicate.Builder.location()
					.setBlock(BlockPredicate.Builder.block()
						.of(blockRegistry, flower)
						.setProperties(StatePropertiesPredicate.Builder.properties()
							.hasProperty(BlockStateProperties.DOUBLE_BLOCK_HALF, DoubleBlockHalf.LOWER))), new BlockPos(0, -1, 0)))
				.add(alternativesPool));

		add(flower, lootTable);
	}
}
