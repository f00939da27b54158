// Stand-in for Minecraft's Registry: values by id in registration order, ids by value, and tags read from data.
package net.minecraft.core;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;

public class Registry<T> implements HolderLookup.RegistryLookup<T>, Iterable<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new IdentityHashMap<>();

    public Registry(ResourceKey<Registry<T>> key) { this.key = key; }

    public ResourceKey<Registry<T>> key() { return key; }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null) { throw new IllegalStateException("Duplicate registration for " + id); }
        registry.ids.put(value, id);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.location(), value);
    }

    public T getValue(Identifier id) { return byId.get(id); }

    public Identifier getKey(T value) { return ids.get(value); }

    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }

    /** Reads data/<namespace>/tags/<registry>/<path>.json; its values are ids of this registry. */
    @Override
    public HolderSet.Named<T> getOrThrow(TagKey<T> tag) {
        // The tag file is read anew on every call, whereas Minecraft binds tags once on load.
        String path = "data/" + tag.location().getNamespace() + "/tags/" + key.location().getPath() + "/" + tag.location().getPath() + ".json";
        JsonElement json = ResourceManager.readJson(path);
        if (json == null) { throw new IllegalStateException("Missing tag " + tag.location()); }
        List<T> values = new ArrayList<>();
        // Only plain id strings work: a #tag reference or an object entry, both allowed in
        // Minecraft tag files, fails here.
        for (JsonElement value : json.getAsJsonObject().getAsJsonArray("values")) {
            T found = getValue(Identifier.parse(value.getAsString()));
            if (found == null) { throw new IllegalStateException("Unknown entry " + value.getAsString() + " in tag " + tag.location()); }
            values.add(found);
        }
        return new HolderSet.Named<>(tag, values);
    }
}
