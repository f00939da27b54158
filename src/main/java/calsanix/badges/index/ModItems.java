/*
 * Builds the mod's creative tab and registers one BadgeItem per badge in the item registry. The
 * item constants register as the class initializes, in declaration order, but the tab is
 * registered only when init runs. The tab's contents are gathered when its display items are
 * built, by scanning the whole item registry for BadgeItem instances. Any registered badge item
 * therefore appears in the tab without being named here, followed by the two flower blocks.
 */
package calsanix.badges.index;

import calsanix.badges.Badges;
import calsanix.badges.item.BadgeItem;

import java.util.function.Function;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ModItems {


    //create custom creative tab
    public static final ResourceKey<CreativeModeTab> CUSTOM_CREATIVE_TAB_KEY = ResourceKey.create(BuiltInRegistries.CREATIVE_MODE_TAB.key(), Badges.id("creative_tab"));
    /**
     * The icon is a supplier, so ModBlocks.BADGE_FLOWER is read only when the tab asks for its
     * icon, not while this field initializes.
     */
    public static final CreativeModeTab CUSTOM_CREATIVE_TAB = FabricCreativeModeTab.builder()
            .icon(() -> new ItemStack(ModBlocks.BADGE_FLOWER))
            .title(Component.translatable("creativeTab.badge-bonanza"))
            .displayItems((params, output) -> {
                // Badge items appear in registry iteration order.
                for (Item i : BuiltInRegistries.ITEM) {
                    if (i instanceof BadgeItem badgeItem) output.accept(badgeItem);
                }
                output.accept(ModBlocks.BADGE_FLOWER);
                output.accept(ModBlocks.BADGE_FLOWER_SEEDLING);
            })
            .build();

    /**
     * stacksTo(1) here is also applied by BadgeItem's own constructor.
     */
    public static final Item MEOWER_BADGE = register("meower_badge", s -> new BadgeItem(ModBadges.MEOWER, s), new Item.Properties().stacksTo(1));
    public static final Item FLUTTER_BADGE = register("flutter_badge", s -> new BadgeItem(ModBadges.FLUTTER, s), new Item.Properties().stacksTo(1));
    public static final Item DASH_BADGE = register("dash_badge", s -> new BadgeItem(ModBadges.DASH, s), new Item.Properties().stacksTo(1));
    public static final Item DOLPHIN_SWIM_BADGE = register("dolphin_swim_badge", s -> new BadgeItem(ModBadges.DOLPHIN_SWIM, s), new Item.Properties().stacksTo(1));
    public static final Item MUNCH_CHARM_BADGE = register("munch_charm_badge", s -> new BadgeItem(ModBadges.MUNCH_CHARM, s), new Item.Properties().stacksTo(1));
    public static final Item CUSHIONING_BADGE = register("cushioning_badge", s -> new BadgeItem(ModBadges.CUSHIONING, s), new Item.Properties().stacksTo(1));
    public static final Item SPIDER_BADGE = register("spider_badge", s -> new BadgeItem(ModBadges.SPIDER, s), new Item.Properties().stacksTo(1));
    public static final Item HUNGER_SHIELD_BADGE = register("hunger_shield_badge", s -> new BadgeItem(ModBadges.HUNGER_SHIELD, s), new Item.Properties().stacksTo(1));
    public static final Item OBSCURITY_BADGE = register("obscurity_badge", s -> new BadgeItem(ModBadges.OBSCURITY, s), new Item.Properties().stacksTo(1));

    /**
     * The key is set on the properties before the factory builds the item, because the item is
     * constructed from those properties. The same key is then used for registration, so the two
     * always agree.
     */
    public static <T extends Item> T register(String name, Function<Item.Properties, T> itemFactory, Item.Properties settings) {
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, Badges.id(name));
        T item = itemFactory.apply(settings.setId(itemKey));

        Registry.register(BuiltInRegistries.ITEM, itemKey, item);

        return item;
    }

    /**
     * The tab field already exists at class load, but it reaches the creative menu only once this
     * registration runs.
     */
    public static void init() {
        // Register the custom creative tab
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, CUSTOM_CREATIVE_TAB_KEY, CUSTOM_CREATIVE_TAB);
    }
}
