// Stand-in for Minecraft's Language: the en_us translations of every assets/*/lang/en_us.json on the class path.
package net.minecraft.locale;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.packs.resources.ResourceManager;

public final class Language {
    private static Language instance;
    private final Map<String, String> translations = new HashMap<>();

    private Language() {
        for (String namespace : ResourceManager.list("assets")) {
            // Only en_us is read, whereas Minecraft loads the selected language over an en_us
            // fallback.
            JsonElement json = ResourceManager.readJson("assets/" + namespace + "/lang/en_us.json");
            if (json != null) { json.getAsJsonObject().entrySet().forEach(e -> translations.put(e.getKey(), e.getValue().getAsString())); }
        }
    }

    public static synchronized Language getInstance() {
        if (instance == null) { instance = new Language(); }
        return instance;
    }

    public String getOrDefault(String key) { return translations.getOrDefault(key, key); }
}
