// Stand-in for Fabric API's DataGeneratorEntrypoint: the mod's hook that adds its data providers.
package net.fabricmc.fabric.api.datagen.v1;

public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator generator);
}
