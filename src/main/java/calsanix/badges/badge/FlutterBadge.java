/*
 * Gives an airborne player a short upward flutter while jump is held, and the server runs it once
 * per tick. A per-player counter in jumpTicksTracker moves through two phases: a boost phase that
 * adds shrinking upward speed, then a float phase that caps falling speed. Landing or equipping
 * resets the counter to 0. Letting go of jump pushes it to the end, so the flutter cannot restart
 * until the player touches ground.
 */
package calsanix.badges.badge;

import calsanix.badges.Badges;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class FlutterBadge extends Badge {

    /**
     * Ticks 0 to 7 are the boost phase and ticks 8 to 10 the float phase; a count of 11, their
     * sum, marks the flutter as spent.
     */
    private static final int MAX_BOOST_TICKS = 8;
    private static final int MAX_FLOAT_TICKS = 3;
    private static final double BOOST_FORCE = 0.07;
    private static final double FLUTTER_GRAVITY = -0.04;
    private static final double AIR_ASSIST = 0.035;

    /**
     * Static, so one map serves every FlutterBadge instance; entries are keyed by player UUID and
     * dropped on unequip.
     */
    private static final Map<UUID, Integer> jumpTicksTracker = new HashMap<>();

    public FlutterBadge(Identifier id) {
        super(id);
    }

    @Override
    public KeyMapping getAbilityKey() {
        return Minecraft.getInstance().options.keyJump;
    }


    @Override
    public void tick(ServerLevel level, Player player) {
        if (!player.isAlive()) return;

        UUID id = player.getUUID();
        boolean holdingJump = player.getAttachedOrElse(Badges.HOLDING_JUMP, false);
        boolean grounded = player.onGround();
        Vec3 vel = player.getDeltaMovement();

        if (grounded) {
            jumpTicksTracker.put(id, 0);
            player.walkAnimation.update(0, 0, 1);
            return;
        }


        // Only forward input or positive strafe counts, and this runs before the jump check, so it
        // applies on every airborne tick. Horizontal speed grows by 7% per tick, e.g. an x speed
        // of 0.2 becomes 0.214.
        boolean isMoving = player.zza >= 0.15f || player.xxa >= 0.15f;
        if (isMoving) {
            double speedX = vel.x + (vel.x * AIR_ASSIST * 2.0);
            double speedZ = vel.z + (vel.z * AIR_ASSIST * 2.0);
            player.setDeltaMovement(speedX, vel.y, speedZ);
        }


        // Releasing jump in mid-air marks the flutter as spent, so pressing again before landing
        // gives no boost or float.
        if (!holdingJump) {
            int currentTicks = jumpTicksTracker.getOrDefault(id, 0);

            if (currentTicks < MAX_BOOST_TICKS + MAX_FLOAT_TICKS) {
                jumpTicksTracker.put(id, MAX_BOOST_TICKS + MAX_FLOAT_TICKS);
            }
            return;
        }


        int ticks = jumpTicksTracker.getOrDefault(id, 0);
        vel = player.getDeltaMovement();

        if (ticks < MAX_BOOST_TICKS) {
            // Linear falloff: tick 0 adds 0.07, tick 4 adds 0.035 and tick 7 adds 0.00875.
            double decay = 1.0 - ((double) ticks / MAX_BOOST_TICKS);
            double verticalBoost = BOOST_FORCE * decay;

            player.setDeltaMovement(vel.x, vel.y + verticalBoost, vel.z);
            player.syncVelocity = true;

            if (level.getRandom().nextFloat() < 0.6f) {
                level.sendParticles(ParticleTypes.CLOUD, player.getX(), player.getY(), player.getZ(), 1, 0.2, 0.0, 0.2, 0.01);

                if (level.getRandom().nextFloat() < 0.3f) {
                    level.sendParticles(Badges.BADGE_BLOOM_PARTICLE, player.getX(), player.getY(), player.getZ(), 1, 0.1, 0.1, 0.1, 0.6);
                }
            }

            jumpTicksTracker.put(id, ticks + 1);
        }

        else if (ticks < MAX_BOOST_TICKS + MAX_FLOAT_TICKS) {
            // A fall faster than 0.04 per tick is slowed to exactly -0.04 and fall distance is
            // cleared; rising or slower motion is left alone.
            if (vel.y < FLUTTER_GRAVITY) {
                player.setDeltaMovement(vel.x, FLUTTER_GRAVITY, vel.z);
                player.fallDistance = 0;
                player.syncVelocity = true;
            }

            jumpTicksTracker.put(id, ticks + 1);
        }

        // Reached on every airborne tick with jump held, including after the counter reaches 11.
        player.walkAnimation.update(6.0f, 7.0f, 1f);
    }

    @Override
    public void onEquip(ServerPlayer player) {
        jumpTicksTracker.put(player.getUUID(), 0);
    }

    @Override
    public void onUnequip(ServerPlayer player) {
        jumpTicksTracker.remove(player.getUUID());
    }
}
