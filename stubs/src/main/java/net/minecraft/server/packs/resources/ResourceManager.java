// Stand-in for Minecraft's resource manager: reads the game's data and assets from the class path.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

public final class ResourceManager {
    public static InputStream open(String path) { return ResourceManager.class.getClassLoader().getResourceAsStream(path); }

    /** The JSON at path, or null when there is none. */
    public static JsonElement readJson(String path) {
        try (InputStream in = open(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** Names of the entries of folder in every class path directory that has it. */
    public static Set<String> list(String folder) {
        Set<String> names = new TreeSet<>();
        try {
            for (URL url : Collections.list(ResourceManager.class.getClassLoader().getResources(folder))) {
                // Only folders on disk are listed here; entries inside jars are skipped.
                if (url.getProtocol().equals("file")) {
                    try (Stream<Path> entries = Files.list(Path.of(url.toURI()))) { entries.forEach(p -> names.add(p.getFileName().toString())); }
                }
            }
        } catch (IOException | URISyntaxException e) { throw new IllegalStateException(e); }
        return names;
    }
}
