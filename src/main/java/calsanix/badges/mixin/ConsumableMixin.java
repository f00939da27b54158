/*
 * Halves the eating/drinking time of consumable items for server players with the MUNCH_CHARM
 * badge. consumeTicks takes no user argument, so the head of startConsuming stores the user per
 * thread, the consumeTicks hook reads it, and the return of startConsuming clears it; only
 * consumeTicks calls made during startConsuming on the same thread are affected.
 */
package calsanix.badges.mixin;

import calsanix.badges.badge.BadgeManager;
import calsanix.badges.index.ModBadges;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Consumable.class)
public class ConsumableMixin {
    /**
     * Holds the user for the startConsuming call in progress on this thread; outside that window
     * get() yields null and the tick hook does nothing.
     */
    @Unique
    private static final ThreadLocal<LivingEntity> CURRENT_CONSUMER = new ThreadLocal<>();

    @Inject(method = "startConsuming", at = @At("HEAD"))
    private void captureConsumer(LivingEntity user, ItemStack stack, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        CURRENT_CONSUMER.set(user);
    }

    @Inject(method = "startConsuming", at = @At("RETURN"))
    private void clearConsumer(LivingEntity user, ItemStack stack, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        CURRENT_CONSUMER.remove();
    }

    @Inject(method = "consumeTicks", at = @At("RETURN"), cancellable = true)
    private void accelerateTotalTicks(CallbackInfoReturnable<Integer> cir) {
        LivingEntity user = CURRENT_CONSUMER.get();

        if (user instanceof ServerPlayer player) {
            if (BadgeManager.hasBadge(player, ModBadges.MUNCH_CHARM)) {
                int originalTicks = cir.getReturnValue();
                // Integer halving, e.g. 32 ticks become 16 and 5 become 2; 1 would become 0, so
                // the floor keeps at least 1 tick.
                cir.setReturnValue(Math.max(1, originalTicks / 2));
            }
        }
    }
}
