/*
 * Stops the HUD from drawing the food bar while the local client player has the HUNGER_SHIELD
 * badge, by cancelling the food-extraction method before it runs.
 */
package calsanix.badges.mixin;

import calsanix.badges.badge.BadgeManager;
import calsanix.badges.index.ModBadges;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Hud.class)
public class GuiMixin {
    @Inject(method = "extractFood", at = @At("HEAD"), cancellable = true)
    private void hideHungerBar(GuiGraphicsExtractor graphics, Player player, int yLineBase, int xRight, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        // The badge is looked up on the client's own player, not the player argument, and with no
        // player loaded the bar draws normally.
        if (mc.player != null && this.hudShouldBeHidden(mc.player)) {
            ci.cancel();
        }
    }

    @Unique
    private boolean hudShouldBeHidden(Player player) {
        return BadgeManager.hasBadgeClient(player, ModBadges.HUNGER_SHIELD);
    }
}
