// Stand-in for Minecraft's Bootstrap: fills the static registries with the vanilla entries used here.
package net.minecraft.server;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
    /**
     * Referencing these classes runs their static registrations, and nothing else is set up;
     * Minecraft's bootStrap fills every registry.
     */
    public static void bootStrap() { List.of(DataComponents.CONSUMABLE, Blocks.AIR, Items.BREAD, SoundEvents.PLAYER_HURT, ParticleTypes.CLOUD); }
}
