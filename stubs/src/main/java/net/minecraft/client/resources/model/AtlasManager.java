// Stand-in for Minecraft's AtlasManager: the texture atlases by id.
package net.minecraft.client.resources.model;

import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.data.AtlasIds;
import net.minecraft.resources.Identifier;

public class AtlasManager {
    /**
     * Only the gui and particle atlases exist, whereas Minecraft has more.
     */
    private final Map<Identifier, TextureAtlas> atlases = Map.of(AtlasIds.GUI, new TextureAtlas("textures/gui/sprites"), AtlasIds.PARTICLES, new TextureAtlas("textures/particle"));

    public TextureAtlas getAtlasOrThrow(Identifier id) {
        TextureAtlas atlas = atlases.get(id);
        if (atlas == null) { throw new IllegalArgumentException("Invalid atlas id: " + id); }
        return atlas;
    }
}
