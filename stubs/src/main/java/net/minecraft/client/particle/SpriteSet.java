// Stand-in for Minecraft's SpriteSet: the sprites a particle kind lists in assets/<ns>/particles/<name>.json.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.data.AtlasIds;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.RandomSource;

/**
 * Only the random pick is offered, whereas Minecraft's SpriteSet can also pick a sprite by age
 * over lifetime.
 */
public record SpriteSet(List<TextureAtlasSprite> sprites) {
    public static SpriteSet load(Identifier particle) {
        JsonElement json = ResourceManager.readJson("assets/" + particle.getNamespace() + "/particles/" + particle.getPath() + ".json");
        if (json == null) { throw new IllegalStateException("Missing particle definition for " + particle); }
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        for (JsonElement texture : json.getAsJsonObject().getAsJsonArray("textures")) {
            sprites.add(Minecraft.getInstance().getAtlasManager().getAtlasOrThrow(AtlasIds.PARTICLES).getSprite(Identifier.parse(texture.getAsString())));
        }
        return new SpriteSet(sprites);
    }

    public TextureAtlasSprite get(RandomSource random) { return sprites.get(random.nextInt(sprites.size())); }
}
