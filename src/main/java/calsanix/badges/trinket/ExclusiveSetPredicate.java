/*
 * Trinket slot rule that admits a badge item only when BadgeManager.isCompatible accepts that
 * badge for the wearing player and the target slot's id; any non-badge stack, and any wearer that
 * is not a player, is refused.
 */
package calsanix.badges.trinket;

import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;

import calsanix.badges.badge.BadgeManager;
import calsanix.badges.item.BadgeItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ExclusiveSetPredicate implements TrinketsApi.TrinketPredicate {
    @Override
    public boolean test(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        if (stack.getItem() instanceof BadgeItem badgeItem && entity instanceof Player player) {
            return BadgeManager.isCompatible(badgeItem.getBadge(), player, slot.slotType().getId());
        }

        return false;
    }
}
