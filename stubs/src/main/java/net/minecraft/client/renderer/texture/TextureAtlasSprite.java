// Stand-in for Minecraft's TextureAtlasSprite: a sprite of an atlas.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record TextureAtlasSprite(Identifier name, SpriteContents contents) {}
