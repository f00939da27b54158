// Stand-in for Trinkets' TrinketSlotAccess: one trinket slot of one entity.
package eu.pb4.trinkets.api;

import eu.pb4.trinkets.api.callback.TrinketCallback;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class TrinketSlotAccess {
    private final SlotType slotType;
    private final LivingEntity entity;
    private ItemStack stack = ItemStack.EMPTY;
    private ItemStack lastTicked = ItemStack.EMPTY;

    TrinketSlotAccess(SlotType slotType, LivingEntity entity) {
        this.slotType = slotType;
        this.entity = entity;
    }

    public SlotType slotType() { return slotType; }

    public ItemStack get() { return stack; }

    public void set(ItemStack stack) { this.stack = stack; }

    /** The check an inventory screen makes: every validator predicate of the slot, then the item's canEquip. */
    public boolean canInsert(ItemStack candidate) {
        for (Identifier id : slotType.validatorPredicates()) {
            TrinketsApi.TrinketPredicate predicate = TrinketsApi.getTrinketPredicate(id);
            if (predicate != null && !predicate.test(candidate, this, entity)) { return false; }
        }
        return !(candidate.getItem() instanceof TrinketCallback callback) || callback.canEquip(candidate, this, entity);
    }

    /** A changed stack unequips the old item and equips the new one; then the worn item ticks. */
    void tick() {
        if (stack != lastTicked) {
            if (lastTicked.getItem() instanceof TrinketCallback old) { old.onUnequip(lastTicked, this, entity); }
            if (stack.getItem() instanceof TrinketCallback worn) { worn.onEquip(stack, this, entity); }
            lastTicked = stack;
        }
        if (stack.getItem() instanceof TrinketCallback worn) { worn.tick(stack, this, entity); }
    }
}
