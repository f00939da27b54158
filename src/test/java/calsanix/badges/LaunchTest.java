/*
 * Boots the mod and checks what it registered. This covers each of the nine badge items with its
 * badge id, and the two block items. It also covers the creative tab's contents, order and icon.
 * Last come the bloom particle, the dash sound, the equipped badge data component, and a check
 * that the common entry class does not refer to client packages.
 */
package calsanix.badges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import calsanix.badges.component.EquippedBadgeData;
import calsanix.badges.index.ModBlocks;
import calsanix.badges.item.BadgeItem;

import java.util.List;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class LaunchTest {
    /**
     * The creative tab is expected to list these badges in exactly this order.
     */
    private static final List<String> BADGES = List.of("meower", "flutter", "dash", "dolphin_swim", "munch_charm", "cushioning", "spider", "hunger_shield", "obscurity");

    @Test
    void bootRegistersBadgesItemsTabParticleSoundAndComponent() throws Exception {
        Launcher.boot();
        for (String badge : BADGES) {
            BadgeItem item = assertInstanceOf(BadgeItem.class, BuiltInRegistries.ITEM.getValue(Badges.id(badge + "_badge")));
            // The item id adds the _badge suffix, while the badge id is the bare name.
            assertEquals(Badges.id(badge), item.getBadgeId());
        }
        assertInstanceOf(BlockItem.class, BuiltInRegistries.ITEM.getValue(Badges.id("badge_flower")));
        assertInstanceOf(BlockItem.class, BuiltInRegistries.ITEM.getValue(Badges.id("badge_flower_seedling")));

        List<String> tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Badges.id("creative_tab")).getDisplayItems().stream()
                .map(ItemStack::getItem).map(i -> BuiltInRegistries.ITEM.getKey(i).getPath()).toList();
        List<String> expected = new java.util.ArrayList<>(BADGES.stream().map(b -> b + "_badge").toList());
        expected.addAll(List.of("badge_flower", "badge_flower_seedling"));
        // The tab lists the badges in BADGES order, followed by the flower and the seedling.
        assertEquals(expected, tab);
        assertEquals(ModBlocks.BADGE_FLOWER.asItem(), BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Badges.id("creative_tab")).getIconItem().getItem());

        // The particle, sound and data component must resolve from the registries under the mod's
        // ids.
        assertEquals(Badges.BADGE_BLOOM_PARTICLE, BuiltInRegistries.PARTICLE_TYPE.getValue(Badges.id("badge_bloom")));
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(Badges.id("badge.player.dash")));
        assertEquals(EquippedBadgeData.EQUIPPED_BADGE, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Badges.id("equipped_badge")));
        // A dedicated server runs the common initializer and has no client classes.
        assertFalse(new String(Badges.class.getResourceAsStream("Badges.class").readAllBytes()).contains("/client/"));
    }
}
