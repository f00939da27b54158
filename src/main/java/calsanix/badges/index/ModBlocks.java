package calsanix.badges.index;

import calsanix.badges.Badges;
import calsanix.badges.block.BadgeFlowerBlock;
import calsanix.badges.block.BadgeFlowerSeedlingBlock;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The badge flower and its seedling, each registered with a block item.
 */
public class ModBlocks {
    /**
     * Both blocks have no collision. The fields run register in declaration order when the class
     * loads, so the flower is registered before the seedling.
     */
    public static final Block BADGE_FLOWER = register("badge_flower", BadgeFlowerBlock::new, BlockBehaviour.Properties.of().noCollision());
    public static final Block BADGE_FLOWER_SEEDLING = register("badge_flower_seedling", BadgeFlowerSeedlingBlock::new, BlockBehaviour.Properties.of().noCollision());

    /**
     * As for items, the id is set on the properties before the block is built.
     */
    public static <T extends Block> T register(String name, Function<BlockBehaviour.Properties, T> blockFactory, BlockBehaviour.Properties settings) {
        // The item gets the same name, so the block item's id equals the block's id; LaunchTest
        // looks both items up as "badge_flower" and "badge_flower_seedling".
        ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, Badges.id(name));
        T block = blockFactory.apply(settings.setId(blockKey));

        // The block must exist before its BlockItem is built; useBlockDescriptionPrefix gives the
        // item the block's description key.
        Registry.register(BuiltInRegistries.BLOCK, blockKey, block);
        ModItems.register(name, s -> new BlockItem(block, s), new Item.Properties().useBlockDescriptionPrefix());

        // Returns the concrete type so callers keep the subclass.
        return block;
    }

    /**
     * Only loads the class so the static blocks register.
     */
    public static void init() {}
}
