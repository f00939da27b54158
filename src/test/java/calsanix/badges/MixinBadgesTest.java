/*
 * Compares a plain player with one wearing a badge that changes vanilla behaviour: fall damage,
 * wall climbing, eating time, and waypoint and name visibility. Each test starts from a fresh
 * player and measures the vanilla result first. Where shown, it takes the badge off to confirm the
 * vanilla result returns.
 */
package calsanix.badges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import calsanix.badges.index.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.waypoints.ServerWaypointManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class MixinBadgesTest {
    @Test
    void cushioningShortensFalls() {
        ServerPlayer player = TestWorld.open();
        player.causeFallDamage(20, 1.0F, player.level().damageSources().fall());
        // A 20-block fall costs 17 health without a badge, leaving 3.
        assertEquals(3, player.getHealth());

        ServerPlayer cushioned = TestWorld.open();
        TestWorld.equip(cushioned, ModItems.CUSHIONING_BADGE);
        cushioned.causeFallDamage(20, 1.0F, cushioned.level().damageSources().fall());
        // With cushioning the same fall costs 12, five less.
        assertEquals(8, cushioned.getHealth());
    }

    @Test
    void spiderClimbsWallsAndHangsWhileCrouching() {
        ServerPlayer player = TestWorld.open();
        TestWorld.equip(player, ModItems.SPIDER_BADGE);
        player.level().setBlock(new BlockPos(1, 0, 0), Blocks.STONE.defaultBlockState(), 3);
        player.setPos(0.5, 0, 0.5);
        // Stone at x=1 and a set horizontal collision make the forward travel count as pushing
        // into a wall.
        player.horizontalCollision = true;
        player.setDeltaMovement(0, -0.3, 0);
        player.travel(new Vec3(0, 0, 1));
        // Downward motion becomes 0.2 upward, and exhaustion reaches 0.065.
        assertEquals(0.2, player.getDeltaMovement().y, 1e-9);
        assertEquals(0.065F, player.getFoodData().getExhaustionLevel(), 1e-6);

        player.setShiftKeyDown(true);
        player.travel(Vec3.ZERO);
        // Crouching on the wall holds vertical motion at zero.
        assertEquals(0, player.getDeltaMovement().y);

        player.setShiftKeyDown(false);
        TestWorld.takeOff(player);
        player.setDeltaMovement(0, -0.3, 0);
        player.travel(new Vec3(0, 0, 1));
        // Without the badge the same travel keeps the -0.3 fall.
        assertEquals(-0.3, player.getDeltaMovement().y, 1e-9);
    }

    @Test
    void munchCharmHalvesEatingTime() {
        ServerPlayer player = TestWorld.open();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BREAD));
        player.getItemInHand(InteractionHand.MAIN_HAND).use(player.level(), player, InteractionHand.MAIN_HAND);
        // Bread takes 32 ticks to eat without the badge.
        assertEquals(32, player.getUseItemRemainingTicks());

        TestWorld.equip(player, ModItems.MUNCH_CHARM_BADGE);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BREAD));
        player.getItemInHand(InteractionHand.MAIN_HAND).use(player.level(), player, InteractionHand.MAIN_HAND);
        // The charm halves the use time to 16, while a fresh bread stack still reports 32 consume
        // ticks.
        assertEquals(16, player.getUseItemRemainingTicks());
        assertEquals(32, new ItemStack(Items.BREAD).get(DataComponents.CONSUMABLE).consumeTicks());
    }

    @Test
    void obscurityHidesWaypointAndName() {
        ServerPlayer player = TestWorld.open();
        ServerWaypointManager waypoints = player.level().getWaypointManager();
        // A plain player is tracked as a waypoint and shows a name.
        assertTrue(waypoints.isTracked(player));
        assertTrue(player.shouldShowName());

        TestWorld.equip(player, ModItems.OBSCURITY_BADGE);
        // Equipping obscurity takes the player off the waypoint manager and hides the name.
        assertFalse(waypoints.isTracked(player));
        assertFalse(player.shouldShowName());

        TestWorld.takeOff(player);
        // Taking the badge off restores both.
        assertTrue(waypoints.isTracked(player));
        assertTrue(player.shouldShowName());
    }
}
