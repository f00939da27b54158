// Stand-in for Minecraft's ExplosionCondition: passes when the drop survives an explosion.
package net.minecraft.world.level.storage.loot.predicates;

public final class ExplosionCondition {
    public static LootItemCondition.Builder survivesExplosion() { return () -> LootItemCondition.json("minecraft:survives_explosion"); }
}
