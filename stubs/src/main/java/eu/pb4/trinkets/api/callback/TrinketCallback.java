// Stand-in for Trinkets' TrinketCallback: an item's hooks while worn in a trinket slot.
package eu.pb4.trinkets.api.callback;

import eu.pb4.trinkets.api.TrinketSlotAccess;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface TrinketCallback {
    default void tick(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {}

    default boolean canEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) { return true; }

    default void onEquip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {}

    default void onUnequip(ItemStack stack, TrinketSlotAccess slot, LivingEntity entity) {}
}
