// Stand-in for Fabric Loader's launch: boots the stand-in game, calls the mods' entrypoints, and runs the
// integrated world (or datagen, with --datagen=<folder>).
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import eu.pb4.trinkets.api.TrinketsApi;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Launcher {
    private static final Logger LOGGER = LoggerFactory.getLogger("Launcher");
    private static boolean booted;

    /** Registries first, then Trinkets, then each mod's main, cardinal-components-entity and client entrypoints. */
    public static synchronized void boot() {
        if (booted) { return; }
        booted = true;
        Bootstrap.bootStrap();
        TrinketsApi.init();
        entrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        EntityComponentFactoryRegistry components = new EntityComponentFactoryRegistry();
        // Fabric Loader does not call this entrypoint itself, since Cardinal Components collects
        // it with its own registry; here every initializer shares the one registry the launcher
        // builds.
        entrypoints("cardinal-components-entity", EntityComponentInitializer.class).forEach(i -> i.registerEntityComponentFactories(components));
        entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    /** Opens a new integrated world with one player, who is also the client's player. */
    public static ServerPlayer openWorld() {
        ServerLevel level = new ServerLevel();
        ServerPlayer player = new ServerPlayer(level);
        level.addNewPlayer(player);
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().level = new ClientLevel();
        return player;
    }

    public static void main(String[] args) throws IOException {
        boot();
        for (String arg : args) {
            if (arg.startsWith("--datagen=")) {
                FabricDataGenerator generator = new FabricDataGenerator(Path.of(arg.substring("--datagen=".length())));
                entrypoints("fabric-datagen", DataGeneratorEntrypoint.class).forEach(e -> e.onInitializeDataGenerator(generator));
                generator.run();
                LOGGER.info("Data generated into {}", arg.substring("--datagen=".length()));
                return;
            }
        }
        ServerPlayer player = openWorld();
        for (int tick = 0; tick < 20; tick++) {
            player.level().tick();
            Minecraft.getInstance().tick();
        }
        LOGGER.info("World ticked 20 times; stopping");
    }

    private static <T> List<T> entrypoints(String name, Class<T> type) {
        List<T> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (entrypoints != null && entrypoints.has(name)) {
                        for (JsonElement entry : entrypoints.getAsJsonArray(name)) {
                            // Each entry must be a plain class name with a no-argument
                            // constructor, while Fabric Loader also accepts objects naming a
                            // language adapter and "Class::member" references, which fail here.
                            found.add(type.cast(Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()));
                        }
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) { throw new IllegalStateException("Could not load the " + name + " entrypoints", e); }
        return found;
    }
}
