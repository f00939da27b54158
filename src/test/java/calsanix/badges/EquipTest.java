/*
 * Checks equipping badges by item use and directly through the trinket slots. In these calls a
 * false flag to use fills the primary chest slot and true fills the secondary one. A badge used on
 * an occupied slot swaps the old one back into the hand. A conflicting or already-worn badge fails
 * with a red overlay message and leaves the slots as they were. The second test checks which
 * stacks each slot accepts.
 */
package calsanix.badges;

import static calsanix.badges.TestWorld.slot;
import static calsanix.badges.TestWorld.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import calsanix.badges.index.ModItems;

import eu.pb4.trinkets.api.TrinketSlotAccess;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class EquipTest {
    @Test
    void usingBadgesEquipsSwapsAndRefusesConflicts() {
        ServerPlayer player = TestWorld.open();
        // A successful equip returns CONSUME, empties the main hand and plays the generic armor
        // equip sound.
        assertEquals(InteractionResult.CONSUME, use(player, ModItems.DASH_BADGE, false));
        assertEquals(ModItems.DASH_BADGE, slot(player, "chest/badge").get().getItem());
        assertTrue(player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty());
        assertTrue(player.level().playedSounds.stream().anyMatch(s -> s.sound().equals(Identifier.withDefaultNamespace("item.armor.equip_generic"))));

        assertEquals(InteractionResult.CONSUME, use(player, ModItems.FLUTTER_BADGE, true));
        assertEquals(ModItems.FLUTTER_BADGE, slot(player, "chest/secondary_badge").get().getItem());

        assertEquals(InteractionResult.CONSUME, use(player, ModItems.MUNCH_CHARM_BADGE, false));
        assertEquals(ModItems.MUNCH_CHARM_BADGE, slot(player, "chest/badge").get().getItem());
        // The primary slot was taken, so the munch charm replaces the dash badge and the dash
        // badge lands in the main hand.
        assertEquals(ModItems.DASH_BADGE, player.getItemInHand(InteractionHand.MAIN_HAND).getItem());

        // The hunger shield conflicts with the munch charm in the primary slot, so it is refused
        // for the secondary slot. The flutter badge stays in place.
        assertEquals(InteractionResult.FAIL, use(player, ModItems.HUNGER_SHIELD_BADGE, true));
        Component message = Minecraft.getInstance().gui.overlayMessageString;
        assertEquals("Can't be worn together with Munch Charm", message.getString());
        assertEquals(ChatFormatting.RED, message.getStyle().getColor());
        assertEquals(ModItems.FLUTTER_BADGE, slot(player, "chest/secondary_badge").get().getItem());

        // This puts the dash badge back in the primary slot. A second dash badge aimed at the
        // secondary slot is then refused as a duplicate.
        use(player, ModItems.DASH_BADGE, false);
        assertEquals(InteractionResult.FAIL, use(player, ModItems.DASH_BADGE, true));
        assertEquals("This badge is already worn", Minecraft.getInstance().gui.overlayMessageString.getString());
    }

    @Test
    void slotsTakeOnlyCompatibleBadgesAndSecondaryNeedsPrimary() {
        ServerPlayer player = TestWorld.open();
        TrinketSlotAccess primary = slot(player, "chest/badge");
        TrinketSlotAccess secondary = slot(player, "chest/secondary_badge");
        // Neither slot accepts a non-badge item. The secondary slot even refuses a valid badge
        // while the primary slot is empty.
        assertFalse(primary.canInsert(new ItemStack(Items.BREAD)));
        assertFalse(secondary.canInsert(new ItemStack(Items.BREAD)));
        assertFalse(secondary.canInsert(new ItemStack(ModItems.DASH_BADGE)));

        primary.set(new ItemStack(ModItems.FLUTTER_BADGE));
        // With flutter in the primary slot, cushioning is refused as a conflict while dash is
        // accepted.
        assertFalse(secondary.canInsert(new ItemStack(ModItems.CUSHIONING_BADGE)));
        assertTrue(secondary.canInsert(new ItemStack(ModItems.DASH_BADGE)));
    }
}
