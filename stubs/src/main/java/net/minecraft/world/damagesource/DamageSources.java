// Stand-in for Minecraft's DamageSources: makes the damage sources of a level.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    private DamageSource source(ResourceKey<DamageType> key, Entity entity) {
        // msgId is the key path; Minecraft's out_of_world and mob_attack use outOfWorld and mob.
        return new DamageSource(key, new DamageType(key.location().getPath(), DamageEffects.HURTING), entity, entity);
    }

    public DamageSource generic() { return source(DamageTypes.GENERIC, null); }

    public DamageSource fall() { return source(DamageTypes.FALL, null); }

    public DamageSource fellOutOfWorld() { return source(DamageTypes.FELL_OUT_OF_WORLD, null); }

    public DamageSource mobAttack(LivingEntity attacker) { return source(DamageTypes.MOB_ATTACK, attacker); }
}
