// Stand-in for Minecraft's AlternativesEntry: the first of its children whose conditions pass.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.world.level.storage.loot.LootTable;

public final class AlternativesEntry {
    public static Builder alternatives(LootPoolEntryContainer.Builder<?>... children) { return new Builder(List.of(children)); }

    /**
     * Children are fixed here; Minecraft's builder can add more with otherwise.
     */
    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final List<LootPoolEntryContainer.Builder<?>> children;

        private Builder(List<LootPoolEntryContainer.Builder<?>> children) {
            super("minecraft:alternatives");
            this.children = children;
        }

        @Override
        protected void write(JsonObject json) { LootTable.addList(json, "children", children, LootPoolEntryContainer.Builder::toJson); }
    }
}
