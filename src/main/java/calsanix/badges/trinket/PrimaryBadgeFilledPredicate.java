/*
 * Trinket slot rule that accepts a badge item only while the wearer already has a non-empty stack
 * in the chest/badge slot; non-badge stacks and entities with no trinket attachment are refused.
 */
package calsanix.badges.trinket;

import eu.pb4.trinkets.api.TrinketAttachment;
import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;

import calsanix.badges.item.BadgeItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class PrimaryBadgeFilledPredicate implements TrinketsApi.TrinketPredicate {

    @Override
    public boolean test(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {
        if (stack.getItem() instanceof BadgeItem) {
            TrinketAttachment attachment = TrinketsApi.getAttachment(entity);
            if (attachment == null) return false;

            // Every equipped entry is scanned, since the filter accepts all, looking for id
            // chest/badge with a non-empty stack.
            return attachment.equipped((s) -> true, false).stream()
                    .anyMatch((equipment) -> equipment.slotType().getId().equals("chest/badge")
                            && !equipment.get().isEmpty());
        }

        return false;
    }
}
