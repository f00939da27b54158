/*
 * Badge that, on each tick call it receives, deals generic damage of Float.MAX_VALUE to the
 * player; equipping and unequipping do nothing.
 */
package calsanix.badges.badge;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class MeowerBadge extends Badge {

    public MeowerBadge(Identifier id) {
        super(id);
    }

    @Override
    public void tick(ServerLevel level, Player player) {
            // There is no condition, so the damage repeats on each call for as long as the badge
            // keeps being ticked.
            player.hurtServer(level, level.damageSources().generic(), Float.MAX_VALUE);
    }

    @Override
    public void onEquip(ServerPlayer player) {

    }

    @Override
    public void onUnequip(ServerPlayer player) {

    }
}
