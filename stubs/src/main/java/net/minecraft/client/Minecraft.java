// Stand-in for Minecraft's client: the one local player (the integrated server's player), its options, HUD,
// font, particle engine, window and atlases, and the client tick.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.resources.model.AtlasManager;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public final ParticleEngine particleEngine = new ParticleEngine();
    /**
     * The size is fixed at 427 by 240 here, while the game's window takes its size from the
     * display and can be resized.
     */
    private final Window window = new Window(427, 240);
    private final AtlasManager atlasManager = new AtlasManager();
    public Player player;
    public ClientLevel level;

    public static Minecraft getInstance() { return INSTANCE; }

    public Window getWindow() { return window; }

    public AtlasManager getAtlasManager() { return atlasManager; }

    public void tick() {
        gui.tick();
        particleEngine.tick();
        // Only END_CLIENT_TICK listeners fire, while the game also fires START_CLIENT_TICK before
        // its tick work.
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) { listener.onEndTick(this); }
    }
}
