// Stand-in for Minecraft's LocationPredicate: what must be found at a location.
package net.minecraft.advancements.predicates;

import com.google.gson.JsonObject;

public final class LocationPredicate {
    public static class Builder {
        private final JsonObject json = new JsonObject();

        public static Builder location() { return new Builder(); }

        public Builder setBlock(BlockPredicate.Builder block) {
            json.add("block", block.toJson());
            return this;
        }

        public JsonObject toJson() { return json.deepCopy(); }
    }
}
