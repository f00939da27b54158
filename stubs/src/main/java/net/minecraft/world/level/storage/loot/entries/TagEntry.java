// Stand-in for Minecraft's TagEntry: an entry that drops one item picked from an item tag.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import net.minecraft.core.HolderSet;
import net.minecraft.world.item.Item;

public final class TagEntry {
    public static Builder expandTag(HolderSet.Named<Item> tag) { return new Builder(tag.key().location().toString()); }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final String tag;

        private Builder(String tag) {
            super("minecraft:tag");
            this.tag = tag;
        }

        @Override
        protected void write(JsonObject json) {
            json.addProperty("name", tag);
            json.addProperty("expand", true);
        }
    }
}
