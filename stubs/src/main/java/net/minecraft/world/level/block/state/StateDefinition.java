// Stand-in for Minecraft's StateDefinition: the properties of a block; its first state has each first value.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition<O, S> {
    /**
     * Only the first state is kept, while Minecraft's definition holds every combination of
     * property values.
     */
    private final S first;

    private StateDefinition(S first) { this.first = first; }

    public S any() { return first; }

    public static final class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> add(Property<?>... added) {
            properties.addAll(List.of(added));
            return this;
        }

        @SuppressWarnings("unchecked")
        public StateDefinition<O, S> create() {
            Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
            for (Property<?> property : properties) { values.put(property, property.getPossibleValues().getFirst()); }
            return new StateDefinition<>((S) new BlockState((Block) owner, values));
        }
    }
}
