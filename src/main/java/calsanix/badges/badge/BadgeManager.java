/*
 * Keeps a static id-to-badge map and answers questions about the badges in a player's trinket
 * inventory. getConflict and isCompatible run the same scan: they skip the slot being equipped
 * into, then test exclusion in both directions against every other equipped BadgeItem. hasBadge
 * and hasBadgeClient match badges by id, not by instance.
 */
package calsanix.badges.badge;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;

import calsanix.badges.item.BadgeItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BadgeManager {
    /**
     * put replaces any earlier badge registered under the same id.
     */
    private static final Map<Identifier, Badge> BADGES = new HashMap<>();

    public static <T extends Badge> T register(Identifier id, T badge) {
        BADGES.put(id, badge);
        return badge;
    }

    /**
     * Returns the first equipped badge that conflicts, or null when there is none or the player
     * has no trinket attachment.
     */
    public static Badge getConflict(Badge input, Player player, String equippingSlot) {
        TrinketAttachment inventory = TrinketsApi.getAttachment(player);
        if (inventory == null) {
            return null;
        }

        List<TrinketSlotAccess> activeAccesses = inventory.equipped(a -> true, false);
        for (TrinketSlotAccess access : activeAccesses) {
            // Skips the target slot, so the stack about to be replaced cannot block its own
            // replacement.
            if (access.slotType().getId().equals(equippingSlot)) {
                continue;
            }
            ItemStack stack = access.get();
            if (stack.getItem() instanceof BadgeItem badgeItem) {
                Badge other = badgeItem.getBadge();
                // Checks both sets, because addExclusion can make an exclusion one-sided. A
                // marking B is enough even when B's set does not name A.
                if (input.isExclusiveWith(other.getId()) || other.isExclusiveWith(input.getId())) {
                    return other;
                }
            }
        }
        return null;
    }

    /**
     * Gives the same answer as getConflict(...) == null, and a missing attachment counts as
     * compatible.
     */
    public static boolean isCompatible(Badge input, Player player, String equippingSlot) {
        TrinketAttachment inventory = TrinketsApi.getAttachment(player);
        if (inventory == null) {
            return true;
        }

        List<TrinketSlotAccess> activeAccesses = inventory.equipped(a -> true, false);
        return activeAccesses.stream().noneMatch(access -> {
            if (access.slotType().getId().equals(equippingSlot)) {
                return false;
            }

            ItemStack stack = access.get();
            Item item = stack.getItem();
            if (item instanceof BadgeItem badgeItem) {
                Badge other = badgeItem.getBadge();
                return input.isExclusiveWith(other.getId()) || other.isExclusiveWith(input.getId());
            }
            return false;
        });
    }

    /**
     * Lists a badge once per slot holding it, so the same badge in two slots appears twice.
     */
    public static List<Badge> getAllEquipped(Player player) {
        TrinketAttachment inventory = TrinketsApi.getAttachment(player);
        List<Badge> badges = new ArrayList<>();

        inventory.forEach((slot, stack) -> {
            Item item = stack.getItem();
            if (item instanceof BadgeItem badgeItem) {
                badges.add(badgeItem.getBadge());
            }
        });

        return badges;
    }

    /**
     * Matches on id, so any stack whose badge shares type's id counts.
     */
    public static boolean hasBadge(ServerPlayer player, Badge type) {
        TrinketAttachment inventory = TrinketsApi.getAttachment(player);
        if (inventory == null) {
            return false;
        }

        List<TrinketSlotAccess> activeAccesses = inventory.equipped(a -> true, false);
        return activeAccesses.stream().anyMatch(access -> {
            ItemStack stack = access.get();
            Item item = stack.getItem();
            return item instanceof BadgeItem badgeItem && badgeItem.getBadge().getId().equals(type.getId());
        });
    }

    /**
     * Uses the same logic as hasBadge but takes a plain Player, so it also accepts client-side
     * players.
     */
    public static boolean hasBadgeClient(Player player, Badge type) {
        TrinketAttachment inventory = TrinketsApi.getAttachment(player);
        if (inventory == null) {
            return false;
        }

        List<TrinketSlotAccess> activeAccesses = inventory.equipped(a -> true, false);
        return activeAccesses.stream().anyMatch(access -> {
            ItemStack stack = access.get();
            Item item = stack.getItem();
            return item instanceof BadgeItem badgeItem && badgeItem.getBadge().getId().equals(type.getId());
        });
    }
}
