// Stand-in for Minecraft's ServerLevel: the integrated world's players, its tick, particles sent and waypoints.
package net.minecraft.server.level;

import eu.pb4.trinkets.api.TrinketsApi;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.waypoints.ServerWaypointManager;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.ladysnake.cca.api.v3.component.ComponentRegistry;

public class ServerLevel extends Level {
    /**
     * Each level builds its own server here; in Minecraft one server owns all its levels.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final List<ServerPlayer> players = new ArrayList<>();
    private final ServerWaypointManager waypointManager = new ServerWaypointManager();
    private final DamageSources damageSources = new DamageSources();
    /** Every sendParticles call, in order. */
    public final List<SentParticles> sentParticles = new ArrayList<>();

    @Override
    public boolean isClientSide() { return false; }

    public void addNewPlayer(ServerPlayer player) {
        players.add(player);
        waypointManager.trackWaypoint(player);
    }

    public MinecraftServer getServer() { return server; }

    public ServerWaypointManager getWaypointManager() { return waypointManager; }

    public DamageSources damageSources() { return damageSources; }

    /** Each player's own tick, then the Trinkets and Cardinal Components ticks hooked onto it; then random ticks, 3 in 4096 a block. */
    public void tick() {
        for (ServerPlayer player : List.copyOf(players)) {
            player.tick();
            TrinketsApi.tick(player);
            ComponentRegistry.tick(player);
        }
        for (BlockPos pos : List.copyOf(blocks.keySet())) {
            BlockState state = getBlockState(pos);
            if (state.isRandomlyTicking() && getRandom().nextInt(4096) < 3) { state.randomTick(this, pos, getRandom()); }
        }
    }

    /**
     * As the client handles the particle packet: a count of 0 sends one particle moving (dx, dy, dz) times speed;
     * otherwise count particles spread by (dx, dy, dz), each moving randomly at speed.
     */
    public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        sentParticles.add(new SentParticles(BuiltInRegistries.PARTICLE_TYPE.getKey(type.getType()), x, y, z, count));
        Minecraft client = Minecraft.getInstance();
        if (client.level != null) {
            if (count == 0) { client.particleEngine.createParticle(type, x, y, z, dx * speed, dy * speed, dz * speed); }
            for (int i = 0; i < count; i++) {
                client.particleEngine.createParticle(type, x + getRandom().nextGaussian() * dx, y + getRandom().nextGaussian() * dy, z + getRandom().nextGaussian() * dz,
                    getRandom().nextGaussian() * speed, getRandom().nextGaussian() * speed, getRandom().nextGaussian() * speed);
            }
        }
        // Every player is counted here; Minecraft counts only the players near enough to be sent
        // the packet.
        return players.size();
    }

    public record SentParticles(Identifier type, double x, double y, double z, int count) {}
}
