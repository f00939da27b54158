/*
 * Per-player state for the dolphin swim badge, ticked on both sides. Each tick re-checks the badge
 * and toggles a water movement modifier by whether the player is underwater. It also nudges
 * swimmers along their look direction and builds charge while the player swims holding use.
 * Letting go of use turns the charge into a dash. Charge, the charging flag and the bar timer are
 * serialized for syncing, and the HUD reads getProgress and shouldRender.
 */
package calsanix.badges.component;

import calsanix.badges.Badges;
import calsanix.badges.badge.BadgeManager;
import calsanix.badges.badge.DolphinSwimBadge;
import calsanix.badges.index.ModBadges;
import calsanix.badges.index.ModComponentInitializer;
import calsanix.badges.index.ModSounds;
import calsanix.badges.util.Utils;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v3.component.tick.CommonTickingComponent;

public class DolphinSwimComponent implements AutoSyncedComponent, CommonTickingComponent {
	private final Player player;

	/**
	 * Dash strength in [0, 1], rising 0.02 per charging tick, so a full charge takes 50 ticks.
	 */
	private float charge = 0;
	private boolean charging = false;
	/**
	 * Countdown that keeps the HUD bar visible; charging and dashing raise it to at least 5.
	 */
	private int renderTicks = 0;
	/**
	 * Not serialized, so each side recomputes it at the start of every tick.
	 */
	private boolean hasBadge = false;

	public DolphinSwimComponent(Player player) {
		this.player = player;
	}

	@Override
	public void readData(ValueInput input) {
		this.charge = input.getFloatOr("Charge", 0f);
		this.charging = input.getBooleanOr("Charging", false);
		this.renderTicks = input.getIntOr("RenderTicks", 0);
	}

	@Override
	public void writeData(ValueOutput output) {
		output.putFloat("Charge", charge);
		output.putBoolean("Charging", charging);
		output.putInt("RenderTicks", renderTicks);
	}

	@Override
	public void tick() {
		if (!player.level().isClientSide()) {
			if (player instanceof ServerPlayer serverPlayer) {
				hasBadge = BadgeManager.hasBadge(serverPlayer, ModBadges.DOLPHIN_SWIM);
			}
		} else {
			hasBadge = BadgeManager.hasBadgeClient(player, ModBadges.DOLPHIN_SWIM);
		}

		if (hasBadge) {
			if (renderTicks > 0) {
				renderTicks--;
			}

			AttributeInstance attr = player.getAttribute(Attributes.WATER_MOVEMENT_EFFICIENCY);
			if (attr != null) {
				if (player.isUnderWater()) {
					// The check keeps the transient modifier from being added twice, and leaving
					// the water removes it again.
					if (!attr.hasModifier(DolphinSwimBadge.SWIM_MODIFIER.id())) {
						attr.addTransientModifier(DolphinSwimBadge.SWIM_MODIFIER);
					}
				} else {
					attr.removeModifier(DolphinSwimBadge.SWIM_MODIFIER.id());
				}
			}

			boolean holding = player.getAttachedOrElse(Badges.HOLDING_USE, false);

			if (player.isSwimming()) {
				Vec3 look = player.getLookAngle();
				// A constant 0.03 push along the look vector on every swimming tick, on top of the
				// dash.
				player.push(look.x * 0.03, look.y * 0.03, look.z * 0.03);
				player.syncVelocity = true;
			}

			// Charging
			if (player.isSwimming() && holding) {
				// The bar timer is refreshed here only below full charge; once full, clientTick
				// keeps it up while use is held.
				if (charge < 1.0f) {
					this.renderTicks = Math.max(this.renderTicks, 5);
				}

				charge = Math.min(charge + 0.02f, 1.0f);
				charging = true;
			}

			// Release/Dash
			if (charging && !holding) {
				// Letting go with charge under 0.1, about 5 charging ticks, cancels with no dash.
				if (charge < 0.1f) {
					charge = 0;
					charging = false;
					this.renderTicks = 0;
					return;
				}

				Vec3 look = player.getLookAngle();
				// A charge of 0.5 pushes 0.9 times the horizontal look components and 0.35 times
				// the vertical one, so dashes stay mostly flat.
				player.push(look.x * charge * 1.8, look.y * charge * 0.7, look.z * charge * 1.8);

				if (player.level() instanceof ServerLevel serverLevel) {
					Utils.spawnRingBehindPlayer(serverLevel, player, 3);
					Utils.playSound(player, ModSounds.BADGE_PLAYER_DASH, 1f, 1f);
				}
				player.syncVelocity = true;

				charge = 0;
				charging = false;
				this.renderTicks = Math.max(this.renderTicks, 5);
				// The server syncs after a dash so the client sees the cleared charge.
				if (!player.level().isClientSide()) {
					this.sync();
				}
			}
		} else {
			charge = 0;
			charging = false;
			this.renderTicks = 0;
		}
	}

	/**
	 * Client entry point: runs the shared tick, then keeps the bar visible while the player swims
	 * holding use, even once the charge is full.
	 */
	public void clientTick() {
		tick();

		boolean holding = this.player.getAttachedOrElse(Badges.HOLDING_USE, false);
		if (this.player.isSwimming() && holding) {
			this.renderTicks = Math.max(this.renderTicks, 5);
		}
	}

	public void sync() {
		ModComponentInitializer.DOLPHIN_SWIM.sync(this.player);
	}

	public float getProgress() {
		return this.charge;
	}

	public boolean shouldRender() {
		return this.renderTicks > 0 && !this.player.isPassenger() && this.hasBadge;
	}

	/**
	 * Clears only the dash state; the swim modifier stays as it is.
	 */
	public void reset() {
		this.charge = 0;
		this.charging = false;
		this.renderTicks = 0;
	}
}
