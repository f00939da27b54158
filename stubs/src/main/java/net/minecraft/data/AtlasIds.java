// Stand-in for Minecraft's AtlasIds: the ids of the texture atlases.
package net.minecraft.data;

import net.minecraft.resources.Identifier;

public final class AtlasIds {
    public static final Identifier GUI = Identifier.withDefaultNamespace("gui");
    public static final Identifier PARTICLES = Identifier.withDefaultNamespace("particles");
}
