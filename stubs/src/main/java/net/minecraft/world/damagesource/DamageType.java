// Stand-in for Minecraft's DamageType: a kind of damage and how it looks and sounds.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, DamageEffects effects) {}
