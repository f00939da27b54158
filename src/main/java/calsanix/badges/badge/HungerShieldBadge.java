/*
 * Badge with no per-tick effect; equipping or unequipping it makes the food bar icons blink
 * through CustomHudOverlay.blinkOnCommand, whose overlay draws only while this badge is equipped.
 */
package calsanix.badges.badge;

import calsanix.badges.client.CustomHudOverlay;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class HungerShieldBadge extends Badge {

    public HungerShieldBadge(Identifier id) {
        super(id);
    }

    @Override
    public void tick(ServerLevel level, Player player) {
    }

    @Override
    public void onEquip(ServerPlayer player) {
        CustomHudOverlay.blinkOnCommand();
    }

    @Override
    public void onUnequip(ServerPlayer player) {
        CustomHudOverlay.blinkOnCommand();
    }
}
