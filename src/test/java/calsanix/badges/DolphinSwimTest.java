/*
 * Drives a player who wears the dolphin swim badge through server level ticks and client use-key
 * input. It checks the oxygen bonus, the underwater swim modifier, charging a dash while swimming,
 * the HUD charge bar, the launch on release, a short charge that moves nothing, and the clearing
 * of all state when the badge comes off. holdUse changes the key state and advances the world.
 * dashBar reads the bar back from the sprites the HUD draws.
 */
package calsanix.badges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import calsanix.badges.badge.DolphinSwimBadge;
import calsanix.badges.component.DolphinSwimComponent;
import calsanix.badges.index.ModComponentInitializer;
import calsanix.badges.index.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class DolphinSwimTest {
    /**
     * One client tick reads the new key state, then the server level advances `ticks` times. With
     * ticks 0 only the key change is applied.
     */
    private static void holdUse(ServerLevel level, boolean down, int ticks) {
        Minecraft.getInstance().options.keyUse.setDown(down);
        Minecraft.getInstance().tick();
        for (int tick = 0; tick < ticks; tick++) {
            level.tick();
        }
    }

    /** The width of the dash bar's fill drawn on the HUD, or -1 when the dash bar is not drawn. */
    private static int dashBar() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        Minecraft.getInstance().gui.hud.extract(graphics);
        // The background sprite decides whether the bar is drawn at all. So -1 means hidden, while
        // 0 means drawn but empty.
        if (graphics.sprites.stream().noneMatch(s -> s.sprite().equals(Badges.id("hud/dash_bar_background")))) { return -1; }
        // The fill width is summed over every progress sprite drawn in this frame.
        return graphics.sprites.stream().filter(s -> s.sprite().equals(Badges.id("hud/dash_bar_progress"))).mapToInt(GuiGraphicsExtractor.Sprite::width).sum();
    }

    @Test
    void swimBonusChargedDashAndChargeBar() {
        ServerPlayer player = TestWorld.open();
        ServerLevel level = player.level();
        TestWorld.equip(player, ModItems.DOLPHIN_SWIM_BADGE);
        // The 0.5 oxygen bonus is present right after equipping, before any tick.
        assertEquals(0.5, player.getAttributeValue(Attributes.OXYGEN_BONUS), 1e-9);
        player.setUnderWater(true);
        // The swim modifier follows the under-water flag, so one tick after each change is enough
        // for it to be added or removed.
        level.tick();
        assertTrue(player.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY).hasModifier(DolphinSwimBadge.SWIM_ID));
        player.setUnderWater(false);
        level.tick();
        assertFalse(player.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY).hasModifier(DolphinSwimBadge.SWIM_ID));

        DolphinSwimComponent component = ModComponentInitializer.DOLPHIN_SWIM.get(player);
        player.setSwimming(true);
        holdUse(level, true, 50);
        // After 50 held ticks while swimming the charge is exactly 1.0.
        assertEquals(1.0F, component.getProgress(), 1e-6);
        for (int tick = 0; tick < 14; tick++) {
            // The fill is progress times 183, truncated; for example progress 0.5 gives 91. The
            // key stays down through these ticks, so the bar stays full and ends at 183.
            assertEquals((int) (component.getProgress() * 183), dashBar());
            level.tick();
        }
        assertEquals(183, dashBar());

        player.setSwimming(false);
        // Pitch -30 looks upward and yaw 45 turns it sideways, so all three look components are
        // nonzero. Zeroing the motion makes the result come from the dash alone.
        player.setXRot(-30);
        player.setYRot(45);
        player.setDeltaMovement(Vec3.ZERO);
        level.sentParticles.clear();
        Vec3 look = player.getLookAngle();
        holdUse(level, false, 1);
        // Releasing sets motion to the look vector with x and z scaled by 1.8 and y by 0.7. It
        // also sends 3 particles and resets the charge to 0, even though swimming was turned off
        // before release.
        assertEquals(look.x * 1.8, player.getDeltaMovement().x, 1e-6);
        assertEquals(look.y * 0.7, player.getDeltaMovement().y, 1e-6);
        assertEquals(look.z * 1.8, player.getDeltaMovement().z, 1e-6);
        assertEquals(3, level.sentParticles.size());
        assertEquals(0, component.getProgress());
        for (int tick = 0; tick < 5; tick++) {
            // After the dash the empty bar is still drawn at each of these five checks, and it is
            // gone once the fifth tick has run.
            assertEquals(0, dashBar());
            level.tick();
        }
        assertEquals(-1, dashBar());
        // Only one dash sound plays across the whole sequence, so the release does not repeat it.
        assertEquals(1, level.playedSounds.stream().filter(s -> s.sound().equals(Badges.id("badge.player.dash"))).count());

        player.setSwimming(true);
        holdUse(level, true, 4);
        player.setSwimming(false);
        player.setDeltaMovement(Vec3.ZERO);
        holdUse(level, false, 1);
        // A 4-tick charge released out of the water leaves motion at zero, yet it still empties
        // the charge.
        assertEquals(0, player.getDeltaMovement().horizontalDistanceSqr());
        assertEquals(0, player.getDeltaMovement().y);
        assertEquals(0, component.getProgress());

        player.setSwimming(true);
        player.setUnderWater(true);
        holdUse(level, true, 10);
        // Taking the badge off mid-charge clears the oxygen bonus, the swim modifier and the local
        // progress.
        TestWorld.takeOff(player);
        assertEquals(0, player.getAttributeValue(Attributes.OXYGEN_BONUS));
        assertFalse(player.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY).hasModifier(DolphinSwimBadge.SWIM_ID));
        assertEquals(0, component.getProgress());
        // The synced data must hold Charge as 0. The -1 default would show up only if the key were
        // missing.
        assertEquals(0F, new ValueInput(ModComponentInitializer.DOLPHIN_SWIM.getSynced(player).values()).getFloatOr("Charge", -1F));
    }
}
