// Stand-in for Cardinal Components' ComponentRegistry: one key per id, and the tick hook of providers.
package org.ladysnake.cca.api.v3.component;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

import org.ladysnake.cca.api.v3.component.tick.CommonTickingComponent;

public final class ComponentRegistry {
    private static final Map<Identifier, ComponentKey<?>> KEYS = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public static <C extends Component> ComponentKey<C> getOrCreate(Identifier id, Class<C> type) {
        return (ComponentKey<C>) KEYS.computeIfAbsent(id, ComponentKey::new);
    }

    /** Cardinal Components' hook on the entity tick: ticks the provider's ticking components once, as the client's player is also the server's. */
    public static void tick(Object provider) {
        for (ComponentKey<?> key : KEYS.values()) {
            if (key.get(provider) instanceof CommonTickingComponent ticking) {
                if (provider == Minecraft.getInstance().player) {
                    ticking.clientTick();
                } else { ticking.serverTick(); }
            }
        }
    }
}
