// Stand-in for Minecraft's EntityType: the kind of an entity and its size.
package net.minecraft.world.entity;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

public record EntityType<T extends Entity>(Identifier id, float width, float height) {
    public static final EntityType<Player> PLAYER = new EntityType<>(Identifier.withDefaultNamespace("player"), 0.6F, 1.8F);
}
