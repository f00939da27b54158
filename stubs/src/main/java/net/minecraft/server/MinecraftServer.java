// Stand-in for Minecraft's MinecraftServer: the integrated server, with the data it loaded as it started.
package net.minecraft.server;

public class MinecraftServer {
    private final ReloadableServerRegistries.Holder registries = ReloadableServerRegistries.reload();

    public ReloadableServerRegistries.Holder reloadableRegistries() { return registries; }
}
