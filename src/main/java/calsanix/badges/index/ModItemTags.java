package calsanix.badges.index;

import calsanix.badges.Badges;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Holds only the key; the members come from the tag's data, which FlowerTest expects to hold eight
 * badges.
 */
public class ModItemTags {
    /**
     * Badges that can drop as loot: every badge but the Meower badge, which kills its wearer.
     */
    public static final TagKey<Item> SURVIVAL_BADGES = TagKey.create(Registries.ITEM, Badges.id("survival_badges"));
}
