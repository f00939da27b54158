/*
 * Reduces fall damage for server players with the CUSHIONING badge by rewriting the fall distance
 * argument of calculateFallDamage.
 */
package calsanix.badges.mixin;

import calsanix.badges.badge.BadgeManager;
import calsanix.badges.index.ModBadges;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(LivingEntity.class)
public class LivingEntityMixin {
   @ModifyVariable(
         method = "calculateFallDamage",
         at = @At(value = "HEAD"),
         argsOnly = true
   )
   private double cushioning(double fallDistance) {
      // Three quarters of the distance, e.g. a 12-block fall counts as 9; other entities and
      // players without the badge pass through unchanged.
      return (Object) this instanceof ServerPlayer player && BadgeManager.hasBadge(player, ModBadges.CUSHIONING) ?
         0.75 * fallDistance : fallDistance;
   }
}
