/*
 * Client-side particle for badge blooms that sinks slowly, sways side to side while rocking, and
 * fades near the end of its short life. The Factory picks a random sprite from its set for each
 * particle. The constructor fixes a random sway phase, rock speed and lifetime. Each tick then
 * overwrites the horizontal velocity from a sine wave and moves the particle.
 */
package calsanix.badges.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class BadgeBloomParticle extends SingleQuadParticle {
	/**
	 * Random phase in [0, 2π), so particles spawned together do not sway in step.
	 */
	private final float swayOffset;
	/**
	 * Multiplier in [0.5, 1.0) on the sway phase that drives roll, so the rocking runs at or below
	 * the drift rate.
	 */
	private final float rotationSpeed;

	protected BadgeBloomParticle(ClientLevel world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, TextureAtlasSprite sprite) {
		super(world, x, y, z, velocityX, velocityY, velocityZ, sprite);

		this.friction = 0.98f;
		this.gravity = 0.005f;
		this.quadSize = 0.25f;
		// Lifetime is 15 to 34 ticks, as nextInt(20) returns 0 to 19.
		this.lifetime = 15 + world.getRandom().nextInt(20);
		setSprite(sprite);

		// Spawn velocity is cut to a tenth, with an extra 0.01 downward on y. tick replaces xd and
		// zd before its first move, so only the vertical part carries over.
		this.xd = velocityX * 0.1;
		this.yd = velocityY * 0.1 - 0.01;
		this.zd = velocityZ * 0.1;

		this.swayOffset = world.getRandom().nextFloat() * (float) Math.PI * 2.0f;
		this.rotationSpeed = 0.5f + world.getRandom().nextFloat() * 0.5f;

		float initialAngle = Mth.sin(swayOffset) * 0.4f;
		this.roll = initialAngle;
		this.oRoll = initialAngle;
	}

	@Override
	public void tick() {
		// Previous position and roll are saved before updating so rendering can interpolate
		// between ticks.
		this.xo = this.x;
		this.yo = this.y;
		this.zo = this.z;
		this.oRoll = this.roll;

		// Post-increment check: a particle with lifetime 15 is removed on the tick where age was
		// already 15.
		if (this.age++ >= this.lifetime) {
			this.remove();
			return;
		}

		float swaySpeedMultiplier = 0.04f;
		float swayFrequency = 0.05f;
		float wavePhase = age * swayFrequency + swayOffset;

		this.xd = Mth.sin(wavePhase) * swaySpeedMultiplier;
		this.zd = Mth.cos(wavePhase) * (swaySpeedMultiplier * 0.5f);

		this.roll = Mth.sin(wavePhase * rotationSpeed) * 0.4f;

		// Gravity adds 0.005 downward per tick, but the clamp caps the fall at 0.015. For example,
		// -0.01 becomes -0.015 after one tick and stays there.
		this.yd -= this.gravity;
		if (this.yd < -0.015) {
			this.yd = -0.015;
		}

		this.move(this.xd, this.yd, this.zd);

		// Alpha falls linearly over the last 20 ticks. Lifetimes can be under 20, so a 15-tick
		// particle jumps to 14/20 = 0.7 alpha on its first tick.
		if (this.lifetime - this.age < 20) {
			float fadeProgress = (this.lifetime - this.age) / 20.0f;
			this.setAlpha(fadeProgress);
		}
	}

	@Override
	public SingleQuadParticle.Layer getLayer() {
		return SingleQuadParticle.Layer.TRANSLUCENT;
	}

	@Environment(EnvType.CLIENT)
	public static class Factory implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteProvider;

		public Factory(SpriteSet spriteProvider) {
			this.spriteProvider = spriteProvider;
		}

		@Override
		public @Nullable Particle createParticle(SimpleParticleType parameters, ClientLevel world, double x, double y, double z, double vX, double vY, double vZ, RandomSource random) {
			TextureAtlasSprite sprite = spriteProvider.get(random);
			return new BadgeBloomParticle(world, x, y, z, vX, vY, vZ, sprite);
		}
	}
}
