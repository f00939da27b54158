/*
 * Supplies the HUD contextual bar for the dolphin swim dash, reusing the dash bar sprites and
 * filling the bar with the component's charge.
 */
package calsanix.badges.client.event;

import calsanix.badges.Badges;
import calsanix.badges.component.DolphinSwimComponent;
import calsanix.badges.index.ModComponentInitializer;

import moriyashiine.strawberrylib.api.event.client.ReplaceContextualInfoEvent;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public class DolphinSwimHudEvent implements ReplaceContextualInfoEvent {
	/**
	 * Adds one listener instance; without this call the bar never appears.
	 */
	public static void init() {
		ReplaceContextualInfoEvent.EVENT.register(new DolphinSwimHudEvent());
	}

	private static final Identifier BACKGROUND = Badges.id("hud/dash_bar_background");
	private static final Identifier PROGRESS = Badges.id("hud/dash_bar_progress");

	@Override
	public @Nullable ContextualInfo getInfo(Player player) {
		DolphinSwimComponent component = ModComponentInitializer.DOLPHIN_SWIM.get(player);

		// Returns null when the player has no component or the bar should be hidden, so this
		// handler supplies nothing then.
		if (component != null && component.shouldRender()) {
			return new ContextualInfo(BACKGROUND, PROGRESS, component.getProgress());
		}

		return null;
	}
}
