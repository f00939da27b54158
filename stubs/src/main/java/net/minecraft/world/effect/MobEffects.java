// Stand-in for Minecraft's MobEffects: the effects the mod checks.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    public static final Holder<MobEffect> HUNGER = Holder.direct(new MobEffect("effect.minecraft.hunger"));
}
