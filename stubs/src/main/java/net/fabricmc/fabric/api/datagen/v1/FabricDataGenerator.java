// Stand-in for Fabric API's FabricDataGenerator: collects packs of data providers and runs them.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;

public class FabricDataGenerator {
    private final Path outputFolder;
    private final List<DataProvider> providers = new ArrayList<>();

    public FabricDataGenerator(Path outputFolder) { this.outputFolder = outputFolder; }

    public Pack createPack() { return new Pack(); }

    /** Runs every provider added to any pack, in the order added. */
    public void run() throws IOException {
        for (DataProvider provider : providers) { provider.run(); }
    }

    public class Pack {
        public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
            // The registries future is already complete here; Fabric's completes only after the
            // generator has built its registries.
            T provider = factory.create(new FabricPackOutput(outputFolder), CompletableFuture.completedFuture(BuiltInRegistries.LOOKUP));
            providers.add(provider);
            return provider;
        }

        public interface RegistryDependentFactory<T extends DataProvider> {
            T create(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries);
        }
    }
}
