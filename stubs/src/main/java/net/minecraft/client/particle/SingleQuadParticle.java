// Stand-in for Minecraft's SingleQuadParticle: a particle drawn as one sprite, with size, roll and alpha.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class SingleQuadParticle extends Particle {
    protected TextureAtlasSprite sprite;
    protected float quadSize;
    protected float roll;
    protected float oRoll;
    protected float alpha = 1.0F;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, TextureAtlasSprite sprite) {
        super(level, x, y, z, xd, yd, zd);
        // quadSize stays 0 here, whereas Minecraft starts it at a small random size.
        this.sprite = sprite;
    }

    protected void setSprite(TextureAtlasSprite sprite) { this.sprite = sprite; }

    protected void setAlpha(float alpha) { this.alpha = alpha; }

    public float getAlpha() { return alpha; }

    public abstract Layer getLayer();

    public enum Layer {
        OPAQUE, TRANSLUCENT
    }
}
