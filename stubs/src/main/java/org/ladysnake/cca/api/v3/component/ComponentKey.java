// Stand-in for Cardinal Components' ComponentKey: finds, and on first use makes, a provider's component.
package org.ladysnake.cca.api.v3.component;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.storage.ValueOutput;

public final class ComponentKey<C extends Component> {
    private final Identifier id;
    private final Map<Object, C> components = new WeakHashMap<>();
    private final Map<Object, ValueOutput> synced = new WeakHashMap<>();
    private Function<Object, C> factory = provider -> null;

    ComponentKey(Identifier id) { this.id = id; }

    /** Set by the registry that attaches this component. */
    public void setFactory(Function<Object, C> factory) { this.factory = factory; }

    /** The provider's component, or null when this component is not attached to providers of its kind. */
    public C get(Object provider) {
        // Null when not attached; in Cardinal Components get throws and getNullable gives null.
        C component = components.get(provider);
        if (component == null && (component = factory.apply(provider)) != null) { components.put(provider, component); }
        return component;
    }

    /** Writes the component as it would be sent to the client, and keeps it. */
    public void sync(Object provider) {
        ValueOutput output = new ValueOutput();
        get(provider).writeData(output);
        synced.put(provider, output);
    }

    public ValueOutput getSynced(Object provider) { return synced.get(provider); }
}
