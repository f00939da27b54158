// Stand-in for Minecraft's BuiltInRegistries: the game's static registries, and a lookup over them.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    private static final Map<Identifier, Registry<?>> ALL = new HashMap<>();
    public static final Registry<Item> ITEM = create(Registries.ITEM);
    public static final Registry<Block> BLOCK = create(Registries.BLOCK);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.CREATIVE_MODE_TAB);
    public static final Registry<SoundEvent> SOUND_EVENT = create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("sound_event")));
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("particle_type")));
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("data_component_type")));

    /** What datagen and loot events are handed: the registries above, found by their key. */
    public static final HolderLookup.Provider LOOKUP = new HolderLookup.Provider() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
            // Only the six registries created here are found, so keys such as Registries.BIOME or
            // LOOT_TABLE throw, whereas Minecraft's datagen lookup also holds its data-driven
            // registries.
            Registry<?> registry = ALL.get(key.location());
            if (registry == null) { throw new IllegalStateException("Missing registry " + key.location()); }
            return (HolderLookup.RegistryLookup<T>) registry;
        }
    };

    private static <T> Registry<T> create(ResourceKey<Registry<T>> key) {
        Registry<T> registry = new Registry<>(key);
        ALL.put(key.location(), registry);
        return registry;
    }
}
