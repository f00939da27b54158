// Stand-in for Cardinal Components' EntityComponentFactoryRegistry: attaches components to entities.
package org.ladysnake.cca.api.v3.entity;

import java.util.function.Function;

import net.minecraft.world.entity.player.Player;

import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.ComponentKey;

public final class EntityComponentFactoryRegistry {
    /**
     * Ignores the respawn strategy; Cardinal Components uses it when players respawn.
     */
    public <C extends Component> void registerForPlayers(ComponentKey<C> key, Function<Player, ? extends C> factory, RespawnCopyStrategy respawnStrategy) {
        key.setFactory(provider -> provider instanceof Player player ? factory.apply(player) : null);
    }
}
