// Stand-in for Fabric API's ParticleProviderRegistry: gives each provider factory the kind's sprite set.
package net.fabricmc.fabric.api.client.particle.v1;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;

public final class ParticleProviderRegistry {
    private static final ParticleProviderRegistry INSTANCE = new ParticleProviderRegistry();

    public static ParticleProviderRegistry getInstance() { return INSTANCE; }

    public <T extends ParticleOptions> void register(ParticleType<T> type, PendingParticleFactory<T> factory) {
        SpriteSet sprites = SpriteSet.load(BuiltInRegistries.PARTICLE_TYPE.getKey(type));
        // The factory runs here at once; Fabric calls it later, when the particle sprites load.
        Minecraft.getInstance().particleEngine.register(type, factory.create(sprites));
    }

    public interface PendingParticleFactory<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
