// Stand-in for Minecraft's HolderSet: the values a tag names.
package net.minecraft.core;

import java.util.List;

import net.minecraft.tags.TagKey;

public interface HolderSet {
    record Named<T>(TagKey<T> key, List<T> values) {}
}
