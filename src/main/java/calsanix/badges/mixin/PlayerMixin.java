/*
 * Lets players with the SPIDER badge climb solid walls and hides the name tag of players with the
 * OBSCURITY badge. The onClimbable hook reports climbing whenever the player bumps into or stands
 * beside a sturdy wall face, so movement treats the wall like a ladder; the travel hook then adds
 * hunger cost for upward movement and crouch-to-hover after each step. Both climbing hooks share
 * the wall test and use the client-side badge lookup.
 */
package calsanix.badges.mixin;

import calsanix.badges.badge.BadgeManager;
import calsanix.badges.index.ModBadges;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerMixin extends LivingEntity {
   @Unique private Optional<BlockPos> lastClimbable = Optional.empty();

   protected PlayerMixin(EntityType<? extends LivingEntity> entityType, Level level) {
      super(entityType, level);
   }

   /**
    * True if the player hit something horizontally this tick, or if one of the four neighbouring
    * blocks at the player's block position has a full face toward the player and the bounding box
    * is within squared distance 1.0 of that block's centre.
    */
   @Unique
   private boolean isNextToClimbableWall() {
      if (this.horizontalCollision) return true;

      BlockPos playerPos = this.blockPosition();
      Level level = this.level();

      for (Direction direction : Direction.Plane.HORIZONTAL) {
         BlockPos sidePos = playerPos.relative(direction);
         BlockState state = level.getBlockState(sidePos);

         if (state.isFaceSturdy(level, sidePos, direction.getOpposite())) {
            if (this.getBoundingBox().distanceToSqr(Vec3.atCenterOf(sidePos)) < 1.0) return true;
         }
      }
      return false;
   }

   @Inject(
         method = "onClimbable",
         at = @At("HEAD"),
         cancellable = true
   )
   private void makePlayerClimbWalls(CallbackInfoReturnable<Boolean> cir) {
      // Spectators keep the vanilla result.
      if (this.isSpectator()) return;

      if (this.isNextToClimbableWall() && BadgeManager.hasBadgeClient((Player) (Object) this, ModBadges.SPIDER)) {
         this.lastClimbable = Optional.of(this.blockPosition());
         cir.setReturnValue(true);
      }
   }

   @Inject(
         method = "travel",
         at = @At(value = "RETURN")
   )
   private void handleSpiderClimbPhysics(Vec3 travelVector, CallbackInfo ci) {
      Player player = (Player)(Object) this;
      // Calling onClimbable re-enters the hook above as well as the vanilla check, so wall contact
      // and badge are tested again after movement.
      if (this.isNextToClimbableWall() && BadgeManager.hasBadgeClient(player, ModBadges.SPIDER) && this.onClimbable()) {
         Vec3 deltaMovement = this.getDeltaMovement();

         if (!level().isClientSide() && deltaMovement.y > 0) {
            // Apply exhaustion only when moving up (Server Side)
            player.causeFoodExhaustion(0.065f);
         }

         if (this.isShiftKeyDown() && travelVector.z == 0.0 && travelVector.x == 0.0) {
            // Stopping midair when crouching
            this.setDeltaMovement(deltaMovement.x, 0, deltaMovement.z);
         }
      }
   }

   @Inject(method = "shouldShowName", at = @At("RETURN"), cancellable = true)
   private void hideNameWithObscurityBadge(CallbackInfoReturnable<Boolean> cir) {
      // Only an already visible name is overridden, so the badge can hide a name tag but never
      // reveal one.
      if (!cir.getReturnValue()) return;

      Player player = (Player)(Object) this;
      if (BadgeManager.hasBadgeClient(player, ModBadges.OBSCURITY)) {
         cir.setReturnValue(false);
      }
   }
}
