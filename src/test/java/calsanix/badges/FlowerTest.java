/*
 * Tests the badge flower's growth, world generation and data output. The first test places a
 * seedling and ticks the level until it becomes the two-block flower. Along the way it records the
 * ages 0 to 3 and shows the flower cannot form while the block above is stone. It also checks that
 * bone meal matures an age-3 seedling at once and does nothing on stone. The other tests check
 * that the patch feature is added to flower forests only, and that datagen matches the committed
 * loot table. They also check the survival badge tag, the 25% badge pool added to dungeon and
 * mineshaft chests, and the bloom particle's fall and fade.
 */
package calsanix.badges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import calsanix.badges.block.BadgeFlowerSeedlingBlock;
import calsanix.badges.client.particle.BadgeBloomParticle;
import calsanix.badges.index.ModBlocks;
import calsanix.badges.index.ModItemTags;
import calsanix.badges.index.ModItems;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.ReloadableServerRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.TallFlowerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FlowerTest {
    /**
     * Both halves must be the flower block with the right HALF value and the same facing. The
     * upper half is directly above pos.
     */
    private static void assertFlower(ServerLevel level, BlockPos pos, Direction facing) {
        for (DoubleBlockHalf half : DoubleBlockHalf.values()) {
            BlockState state = level.getBlockState(half == DoubleBlockHalf.LOWER ? pos : pos.above());
            assertEquals(ModBlocks.BADGE_FLOWER, state.getBlock());
            assertEquals(half, state.getValue(TallFlowerBlock.HALF));
            assertEquals(facing, state.getValue(HorizontalDirectionalBlock.FACING));
        }
    }

    @Test
    void seedlingFacesThePlayerGrowsWithRandomTicksAndBoneMealMakesTheFlower() {
        ServerPlayer player = TestWorld.open();
        ServerLevel level = player.level();
        // Yaw 180 faces the player north, so the seedling placed from this context is expected to
        // face south, toward the player.
        player.setYRot(180);
        BlockPos pos = new BlockPos(0, 1, 0);
        ((BlockItem) ModBlocks.BADGE_FLOWER_SEEDLING.asItem()).place(new BlockPlaceContext(player, pos));
        // Stone above the seedling blocks the step into the two-block flower until tick 40,000
        // clears it.
        level.setBlock(pos.above(), Blocks.STONE.defaultBlockState(), 3);
        // The list starts with the placed age and gains an entry only when the age changes, so a
        // skipped or repeated stage would show up. The 100,000-tick cap ends the loop if the
        // seedling never grows.
        List<Integer> ages = new ArrayList<>(List.of(level.getBlockState(pos).getValue(BadgeFlowerSeedlingBlock.AGE)));
        int tick = 0;
        for (; tick < 100_000 && level.getBlockState(pos).getBlock() == ModBlocks.BADGE_FLOWER_SEEDLING; tick++) {
            if (tick == 40_000) { level.setBlock(pos.above(), Blocks.AIR.defaultBlockState(), 3); }
            level.tick();
            BlockState state = level.getBlockState(pos);
            if (state.getBlock() == ModBlocks.BADGE_FLOWER_SEEDLING && state.getValue(BadgeFlowerSeedlingBlock.AGE) != ages.getLast()) { ages.add(state.getValue(BadgeFlowerSeedlingBlock.AGE)); }
        }
        assertEquals(List.of(0, 1, 2, 3), ages);
        // Growth happened only after the stone was removed, so full age alone does not make the
        // flower while the space is blocked.
        assertTrue(tick > 40_000);
        assertFlower(level, pos, Direction.SOUTH);

        BlockPos meal = new BlockPos(5, 1, 0);
        BlockPos stone = new BlockPos(8, 1, 0);
        // An age-3 seedling set directly keeps its default facing, which the bone-mealed flower is
        // expected to carry as north.
        level.setBlock(meal, ModBlocks.BADGE_FLOWER_SEEDLING.defaultBlockState().setValue(BadgeFlowerSeedlingBlock.AGE, 3), 3);
        level.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BONE_MEAL, 2));
        // Bone meal on stone passes, changes no block and keeps both items.
        assertEquals(InteractionResult.PASS, player.getItemInHand(InteractionHand.MAIN_HAND).useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, stone)));
        assertEquals(Blocks.STONE.defaultBlockState(), level.getBlockState(stone));
        assertEquals(2, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        // On the mature seedling, one use makes the flower at once and consumes one bone meal.
        player.getItemInHand(InteractionHand.MAIN_HAND).useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, meal));
        assertFlower(level, meal, Direction.NORTH);
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }

    @Test
    void flowerPatchIsAddedToFlowerForestsOnly() {
        Launcher.boot();
        // Flower forest gets exactly the patch feature in vegetal decoration, and plains gets
        // none.
        assertEquals(List.of(Badges.PATCH_BADGE_FLOWER), BiomeModifications.getFeatures(Biomes.FLOWER_FOREST, GenerationStep.Decoration.VEGETAL_DECORATION));
        assertTrue(BiomeModifications.getFeatures(Biomes.PLAINS, GenerationStep.Decoration.VEGETAL_DECORATION).isEmpty());
        JsonObject placed = ResourceManager.readJson("data/badge-bonanza/worldgen/placed_feature/patch_badge_flower.json").getAsJsonObject();
        assertEquals("badge-bonanza:badge_flower", placed.get("feature").getAsString());
        JsonObject configured = ResourceManager.readJson("data/badge-bonanza/worldgen/configured_feature/badge_flower.json").getAsJsonObject();
        // The placed feature refers to the configured feature. Its block is nested three feature
        // configs deep, under to_place.state.Name.
        JsonObject block = configured.getAsJsonObject("config").getAsJsonObject("feature").getAsJsonObject("feature");
        assertEquals("badge-bonanza:badge_flower", block.getAsJsonObject("config").getAsJsonObject("to_place").getAsJsonObject("state").get("Name").getAsString());
    }

    @Test
    void datagenWritesTheCommittedFlowerLootAndChestsGetBadges(@TempDir Path out) throws IOException {
        // Running datagen into a temp dir and comparing the result with src/main/generated fails
        // if the committed file differs from what the provider writes.
        Launcher.main(new String[] {"--datagen=" + out});
        String path = "data/badge-bonanza/loot_table/blocks/badge_flower.json";
        String written = Files.readString(out.resolve(path));
        assertEquals(Files.readString(Path.of("src/main/generated", path)), written);
        JsonArray pools = JsonParser.parseString(written).getAsJsonObject().getAsJsonArray("pools");
        // There are two pools with two conditions each. Each pool's first entry lists its children
        // in order: the flower, the survival badge tag, then the seedling.
        assertEquals(2, pools.size());
        for (var pool : pools) {
            assertEquals(2, pool.getAsJsonObject().getAsJsonArray("conditions").size());
            JsonArray children = pool.getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().getAsJsonArray("children");
            assertEquals(List.of("badge-bonanza:badge_flower", "badge-bonanza:survival_badges", "badge-bonanza:badge_flower_seedling"),
                    children.asList().stream().map(c -> c.getAsJsonObject().get("name").getAsString()).toList());
        }
        List<?> survival = BuiltInRegistries.ITEM.getOrThrow(ModItemTags.SURVIVAL_BADGES).values();
        // There are 8 tagged badges: the 9 registered badges minus the meower.
        assertEquals(8, survival.size());
        assertFalse(survival.contains(ModItems.MEOWER_BADGE));


        // Opening a world loads the reloadable loot tables with the loot event applied.
        ReloadableServerRegistries.Holder loaded = TestWorld.open().level().getServer().reloadableRegistries();
        for (ResourceKey<LootTable> chest : List.of(BuiltInLootTables.SIMPLE_DUNGEON, BuiltInLootTables.ABANDONED_MINESHAFT)) {
            JsonArray chestPools = loaded.getLootTable(chest).toJson().getAsJsonArray("pools");
            // The added pool is the only one. It holds an expanded tag entry guarded by a 0.25
            // random chance.
            assertEquals(1, chestPools.size());
            JsonObject pool = chestPools.get(0).getAsJsonObject();
            JsonObject entry = pool.getAsJsonArray("entries").get(0).getAsJsonObject();
            assertEquals("badge-bonanza:survival_badges", entry.get("name").getAsString());
            assertTrue(entry.get("expand").getAsBoolean());
            assertEquals(0.25, entry.getAsJsonArray("conditions").get(0).getAsJsonObject().get("chance").getAsDouble(), 1e-6);
        }
        // A chest table the event does not match gains no pools.
        assertFalse(loaded.getLootTable(BuiltInLootTables.DESERT_PYRAMID).toJson().has("pools"));
    }

    @Test
    void bloomParticleDriftsDownAndFadesOut() {
        ServerPlayer player = TestWorld.open();
        Minecraft minecraft = Minecraft.getInstance();
        // Clearing first makes getFirst the bloom particle just sent.
        minecraft.particleEngine.particles.clear();
        player.level().sendParticles(Badges.BADGE_BLOOM_PARTICLE, 0, 64, 0, 0, 0, 0, 0, 0);
        SingleQuadParticle particle = assertInstanceOf(BadgeBloomParticle.class, minecraft.particleEngine.particles.getFirst());
        for (int age = 1; age <= particle.getLifetime(); age++) {
            double y = particle.getPos().y;
            minecraft.tick();
            // Per tick the particle may sink by at most 0.015.
            assertTrue(particle.getPos().y - y >= -0.015 - 1e-9);
            float remaining = particle.getLifetime() - age;
            // Alpha stays 1 until fewer than 20 ticks remain, then falls linearly. For example,
            // with 10 ticks left alpha is 0.5.
            assertEquals(remaining < 20 ? remaining / 20 : 1.0F, particle.getAlpha(), 1e-6);
        }
        // One tick past the lifetime the engine has removed it.
        minecraft.tick();
        assertFalse(minecraft.particleEngine.particles.contains(particle));
    }
}
