/*
 * Server-side effect helpers: one spawns a ring of particles behind a player, facing along the
 * player's look direction, and two play a sound at an entity's block position using the entity's
 * own sound source.
 */
package calsanix.badges.util;

import calsanix.badges.Badges;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class Utils {
    public static void spawnRingBehindPlayer(ServerLevel level, Player player, int particleCount) {
        // Build up look direction of player
        // ---------------------
        float yaw = player.getYRot();
        // Pitch counts only while the player moves horizontally, with squared horizontal speed
        // above 0.001. Standing still treats the look as level, so the ring stays upright.
        float pitch = player.getDeltaMovement().horizontalDistanceSqr() > 0.001 ? player.getXRot() : 0.0f;

        float pitchRads = pitch * Mth.DEG_TO_RAD;
        float yawRads = -yaw * Mth.DEG_TO_RAD;

        float cosYaw = Mth.cos(yawRads);
        float sinYaw = Mth.sin(yawRads);
        float cosPitch = Mth.cos(pitchRads);
        float sinPitch = Mth.sin(pitchRads);

        Vec3 lookVector = new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
        // Horizontal and at right angles to the look direction; crossed with it, it gives the
        // ring's second axis.
        Vec3 rightVector = new Vec3(cosYaw, 0.0, -sinYaw);
        Vec3 upVector = rightVector.cross(lookVector);  // Up direction so the ring is perpendicular to look

        // Initialization ( of the ring )
        // --------------------------
        Vec3 anchorPos = player.position().subtract(lookVector.scale(.4D)).add(0D, player.getBbHeight() * .45D, 0D);
        double radius = 0.55D;

        // Ring Particle ( Generation )
        // ---------------------
        for (int index = 0; index < particleCount; index++) {
            // Points are evenly spaced, so 8 particles give 45 degree steps; a count of zero or
            // less spawns nothing.
            double angle = index * (2.0 * Math.PI / particleCount);

            double cos = Math.cos(angle) * radius;  // Get ring positions
            double sin = Math.sin(angle) * radius;

            double spawnX = anchorPos.x + rightVector.x * cos + upVector.x * sin;
            double spawnY = anchorPos.y + rightVector.y * cos + upVector.y * sin;
            double spawnZ = anchorPos.z + rightVector.z * cos + upVector.z * sin;

            // Each particle drifts backward against the look direction, with a small 0.005 upward
            // lift.
            double velX = -lookVector.x * 0.02D;    // Set velocity
            double velY = -lookVector.y * 0.02D + 0.005D;
            double velZ = -lookVector.z * 0.02D;

            // A count of zero sends one particle per point, so the velocity arguments, times a
            // speed of one, act as its motion.
            level.sendParticles(Badges.BADGE_BLOOM_PARTICLE, spawnX, spawnY, spawnZ, 0, velX, velY, velZ, 1D);
        }
    }

    public static void playSound(Entity entity, SoundEvent sound, float volume, float pitch) {
        // A null player argument excludes no one, so every nearby listener hears it, the entity
        // included.
        entity.level().playSound(null, entity.blockPosition(), sound, entity.getSoundSource(), volume, pitch);
    }
    public static void playSound(Entity entity, SoundEvent sound) {
        entity.level().playSound(null, entity.blockPosition(), sound, entity.getSoundSource(), 1, 1);
    }
}
