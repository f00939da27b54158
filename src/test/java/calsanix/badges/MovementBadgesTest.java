/*
 * Drives the dash and flutter badges tick by tick in a fresh integrated world and checks how they
 * change the player's movement. Each test equips the badge, which costs one server tick. It then
 * toggles sprinting, ground contact or the client's jump key and advances the level one tick at a
 * time. After each tick it asserts speed, vertical motion, fall distance and the particles and
 * sounds the level records.
 */
package calsanix.badges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import calsanix.badges.index.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

class MovementBadgesTest {
    @Test
    void dashBoostsAfterTwentySprintingTicks() {
        ServerPlayer player = TestWorld.open();
        ServerLevel level = player.level();
        TestWorld.equip(player, ModItems.DASH_BADGE);
        // With the badge on but not sprinting, speed is 0.115: the base 0.1 checked after takeOff,
        // times 1.15.
        assertEquals(0.115, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);

        player.setSprinting(true);
        // Nineteen sprinting ticks must leave speed unchanged; the twentieth, just below, brings
        // the boost.
        for (int tick = 0; tick < 19; tick++) {
            level.tick();
        }
        assertEquals(0.115, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        // Clearing the recorders here leaves only what the boosting tick emits, which the
        // index-by-index comparison below relies on.
        level.sentParticles.clear();
        level.playedSounds.clear();
        Minecraft.getInstance().particleEngine.particles.clear();
        level.tick();
        // 0.13225 is 0.115 × 1.15.
        assertEquals(0.13225, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        assertEquals(5, level.sentParticles.stream().filter(p -> p.type().equals(Badges.id("badge_bloom"))).count());
        for (int i = 0; i < 5; i++) {
            // The five particles sent by the server must reach the client engine in the same order
            // and at the same z.
            assertEquals(level.sentParticles.get(i).z(), Minecraft.getInstance().particleEngine.particles.get(i).getPos().z);
        }
        assertEquals(1, level.playedSounds.stream().filter(s -> s.sound().getPath().equals("entity.wind_charge.wind_burst")).count());

        player.setSprinting(false);
        level.tick();
        assertEquals(0.115, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        TestWorld.takeOff(player);
        assertEquals(0.1, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
    }

    @Test
    void flutterBoostsWhileJumpIsHeldThenFloatsOncePerJump() {
        ServerPlayer player = TestWorld.open();
        ServerLevel level = player.level();
        player.setOnGround(true);
        TestWorld.equip(player, ModItems.FLUTTER_BADGE);

        Minecraft.getInstance().options.keyJump.setDown(true);
        Minecraft.getInstance().tick();
        assertTrue(player.getAttached(Badges.HOLDING_JUMP));

        player.setOnGround(false);
        for (int tick = 0; tick < 8; tick++) {
            double before = player.getDeltaMovement().y;
            level.tick();
            // The upward push fades linearly over eight airborne ticks: 0.07 at tick 0, 0.035 at
            // tick 4, 0.00875 at tick 7.
            assertEquals(0.07 * (1 - tick / 8.0), player.getDeltaMovement().y - before, 1e-9);
        }
        for (int tick = 0; tick < 3; tick++) {
            player.setDeltaMovement(0, -0.5, 0);
            player.fallDistance = 4;
            level.tick();
            // For the next three ticks a fall of -0.5 is slowed to -0.04 and fall distance is
            // cleared.
            assertEquals(-0.04, player.getDeltaMovement().y, 1e-9);
            assertEquals(0, player.fallDistance);
        }
        player.setDeltaMovement(0, -0.5, 0);
        level.tick();
        // The fourth tick leaves the fall untouched, so the float lasts three ticks.
        assertEquals(-0.5, player.getDeltaMovement().y, 1e-9);

        Minecraft.getInstance().options.keyJump.setDown(false);
        Minecraft.getInstance().tick();
        player.setOnGround(true);
        level.tick();
        player.setOnGround(false);
        level.tick();
        Minecraft.getInstance().options.keyJump.setDown(true);
        Minecraft.getInstance().tick();
        player.setDeltaMovement(0, 0, 0);
        // Jump was released before the landing, so pressing it again in mid-air gives neither push
        // nor float.
        level.tick();
        assertEquals(0, player.getDeltaMovement().y, 1e-9);

        player.setOnGround(true);
        level.tick();
        player.setOnGround(false);
        level.tick();
        // Holding jump through a landing starts a new jump, and its first airborne tick pushes the
        // full 0.07.
        assertEquals(0.07, player.getDeltaMovement().y, 1e-9);
    }
}
