// Stand-in for Minecraft's Consumable component: how long an item takes to eat or drink.
package net.minecraft.world.item.component;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public record Consumable(float consumeSeconds) {
    public int consumeTicks() { return (int) (consumeSeconds * 20.0F); }

    public InteractionResult startConsuming(LivingEntity user, ItemStack stack, InteractionHand hand) {
        // No can-consume check here, unlike vanilla.
        user.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }
}
