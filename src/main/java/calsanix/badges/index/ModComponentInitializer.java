/*
 * Attaches a DolphinSwimComponent to every player through Cardinal Components. The key is fetched
 * or created under the mod's dolphin_swim id, and each player gets its own instance from the
 * constructor reference.
 */
package calsanix.badges.index;

import calsanix.badges.Badges;
import calsanix.badges.component.DolphinSwimComponent;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.ladysnake.cca.api.v3.entity.RespawnCopyStrategy;

public class ModComponentInitializer implements EntityComponentInitializer {
    public static final ComponentKey<DolphinSwimComponent> DOLPHIN_SWIM =
            ComponentRegistry.getOrCreate(Badges.id("dolphin_swim"), DolphinSwimComponent.class);
    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry entityComponentFactoryRegistry) {
        // LOSSLESS_ONLY copies the component to the respawned player only when respawning loses no
        // data, such as returning from the End.
        entityComponentFactoryRegistry.registerForPlayers(DOLPHIN_SWIM, DolphinSwimComponent::new, RespawnCopyStrategy.LOSSLESS_ONLY);
    }
}
