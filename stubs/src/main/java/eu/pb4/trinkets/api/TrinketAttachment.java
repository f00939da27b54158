// Stand-in for Trinkets' TrinketAttachment: the trinket slots of one entity.
package eu.pb4.trinkets.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public class TrinketAttachment {
    final List<TrinketSlotAccess> slots = new ArrayList<>();

    /** Slots whose stack passes the filter; with skipEmpty false, empty slots are listed too. */
    public List<TrinketSlotAccess> equipped(Predicate<ItemStack> filter, boolean skipEmpty) {
        return slots.stream().filter(slot -> !(skipEmpty && slot.get().isEmpty()) && filter.test(slot.get())).toList();
    }

    /** Every slot that holds something. */
    public void forEach(BiConsumer<TrinketSlotAccess, ItemStack> action) {
        equipped(stack -> true, true).forEach(slot -> action.accept(slot, slot.get()));
    }
}
