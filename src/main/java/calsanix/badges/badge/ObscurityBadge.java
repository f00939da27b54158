/*
 * Badge that hides the wearer from the level's waypoint tracking while equipped: equipping
 * untracks the player and unequipping tracks them again, so the two calls must pair up.
 */
package calsanix.badges.badge;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class ObscurityBadge extends Badge {

    public ObscurityBadge(Identifier id) {
        super(id);
    }

    @Override
    public void tick(ServerLevel level, Player player) {
    }

    @Override
    public void onEquip(ServerPlayer player) {
        player.level().getWaypointManager().untrackWaypoint(player);
    }

    @Override
    public void onUnequip(ServerPlayer player) {
        player.level().getWaypointManager().trackWaypoint(player);
    }

}
