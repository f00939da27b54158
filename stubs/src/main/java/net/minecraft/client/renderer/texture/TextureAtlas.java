// Stand-in for Minecraft's TextureAtlas: sprites read from assets/<ns>/<folder>/<path>.png, null when there is none.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

public class TextureAtlas {
    private final String folder;
    private final Map<Identifier, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlas(String folder) { this.folder = folder; }

    public TextureAtlasSprite getSprite(Identifier id) { return sprites.computeIfAbsent(id, this::load); }

    private TextureAtlasSprite load(Identifier id) {
        try (InputStream in = ResourceManager.open("assets/" + id.getNamespace() + "/" + folder + "/" + id.getPath() + ".png")) {
            // A missing image gives null here, whereas Minecraft's atlas hands back its
            // missing-texture sprite.
            if (in == null) { return null; }
            BufferedImage image = ImageIO.read(in);
            return new TextureAtlasSprite(id, new SpriteContents(id, image.getWidth(), image.getHeight()));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
