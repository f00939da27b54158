// Stand-in for Fabric API's FabricBlockLootSubProvider: writes the loot tables of a mod's blocks.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;

public abstract class FabricBlockLootSubProvider implements DataProvider {
    private final FabricPackOutput output;
    private final Map<Block, LootTable.Builder> tables = new LinkedHashMap<>();

    /**
     * The registries future is ignored here, while Fabric API's provider keeps it and hands the
     * lookup to the block loot code it runs.
     */
    protected FabricBlockLootSubProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) { this.output = output; }

    public abstract void generate();

    protected void add(Block block, LootTable.Builder table) { tables.put(block, table); }

    @Override
    public void run() throws IOException {
        generate();
        for (Map.Entry<Block, LootTable.Builder> entry : tables.entrySet()) {
            Identifier id = BuiltInRegistries.BLOCK.getKey(entry.getKey());
            String path = "blocks/" + id.getPath();
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:block");
            entry.getValue().toJson().asMap().forEach(json::add);
            json.addProperty("random_sequence", id.getNamespace() + ":" + path);
            Path file = output.outputFolder().resolve("data/" + id.getNamespace() + "/loot_table/" + path + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n");
        }
    }
}
