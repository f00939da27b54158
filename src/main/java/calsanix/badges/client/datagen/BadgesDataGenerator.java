package calsanix.badges.client.datagen;

import calsanix.badges.client.datagen.provider.ModBlockLootTableProvider;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Registers the mod's data providers; for now only the badge flower's block loot table.
 */
public class BadgesDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator generator) {
        // FlowerTest runs this generator and requires its output to match src/main/generated byte
        // for byte, so any change here means regenerating and committing that file.
        FabricDataGenerator.Pack pack = generator.createPack();
        pack.addProvider(ModBlockLootTableProvider::new);
    }
}
