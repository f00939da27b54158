package calsanix.badges;

import eu.pb4.trinkets.api.TrinketSlotAccess;
import eu.pb4.trinkets.api.TrinketsApi;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Opens a fresh integrated world through the launcher and acts as its player would.
 */
final class TestWorld {
    /**
     * Releases use and jump and ticks the client, so each test starts with both keys up.
     */
    static ServerPlayer open() {
        Launcher.boot();
        ServerPlayer player = Launcher.openWorld();
        Minecraft.getInstance().options.keyUse.setDown(false);
        Minecraft.getInstance().options.keyJump.setDown(false);
        Minecraft.getInstance().tick();
        return player;
    }

    /** Holds the badge and uses it, crouching for the secondary slot. */
    static InteractionResult use(ServerPlayer player, Item badge, boolean crouching) {
        player.setShiftKeyDown(crouching);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(badge));
        InteractionResult result = player.getItemInHand(InteractionHand.MAIN_HAND).use(player.level(), player, InteractionHand.MAIN_HAND);
        // Shift is released so later ticks do not see the player crouching.
        player.setShiftKeyDown(false);
        return result;
    }

    /** Puts the badge on by using it, then lets the server tick once so it is equipped. */
    static void equip(ServerPlayer player, Item badge) {
        use(player, badge, false);
        // The slot fires onEquip only on a tick after its stack changes.
        player.level().tick();
    }

    /**
     * Empty slots are listed too, so a free slot can be found and filled; an unknown id throws.
     */
    static TrinketSlotAccess slot(Player player, String id) {
        return TrinketsApi.getAttachment(player).equipped(stack -> true, false).stream()
                .filter(slot -> slot.slotType().getId().equals(id)).findFirst().orElseThrow();
    }

    static void takeOff(ServerPlayer player) {
        // Emptying the slot runs no callback by itself; the tick that follows unequips the badge.
        slot(player, "chest/badge").set(ItemStack.EMPTY);
        player.level().tick();
    }
}
