/*
 * Trinket slot rule accepting a stack only when its item is a BadgeItem, whatever the slot or
 * wearer.
 */
package calsanix.badges.trinket;

import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;

import calsanix.badges.item.BadgeItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class OnlyBadgesPredicate implements TrinketsApi.TrinketPredicate {
    @Override
    public boolean test(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        return stack.getItem() instanceof BadgeItem;
    }
}
