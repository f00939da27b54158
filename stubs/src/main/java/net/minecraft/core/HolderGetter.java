// Stand-in for Minecraft's HolderGetter: finds the tags of a registry.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface HolderGetter<T> {
    HolderSet.Named<T> getOrThrow(TagKey<T> tag);
}
