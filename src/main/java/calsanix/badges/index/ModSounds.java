/*
 * Registers the dash sound event under the mod's namespace when the class initializes. init only
 * logs a message, so calling it serves to load the class and run that registration.
 */
package calsanix.badges.index;

import calsanix.badges.Badges;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {
    public static final SoundEvent BADGE_PLAYER_DASH = registerSound("badge.player.dash");


    private static SoundEvent registerSound(String id) {
        Identifier identifier = Badges.id(id);
        // A variable-range event has an audible distance that scales with the volume it is played
        // at.
        return Registry.register(BuiltInRegistries.SOUND_EVENT, identifier, SoundEvent.createVariableRangeEvent(identifier));
    }

    public static void init() {
        Badges.LOGGER.info("Registering badge-bonanza Sounds");
    }
}
