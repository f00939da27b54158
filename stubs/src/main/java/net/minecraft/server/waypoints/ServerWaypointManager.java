// Stand-in for Minecraft's ServerWaypointManager: the entities shown as waypoints on the locator bar.
package net.minecraft.server.waypoints;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.entity.LivingEntity;

public class ServerWaypointManager {
    private final Set<LivingEntity> tracked = new HashSet<>();

    public void trackWaypoint(LivingEntity waypoint) { tracked.add(waypoint); }

    public void untrackWaypoint(LivingEntity waypoint) { tracked.remove(waypoint); }

    public boolean isTracked(LivingEntity waypoint) { return tracked.contains(waypoint); }
}
