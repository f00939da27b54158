// Stand-in for Minecraft's Gui: the HUD and the message shown above the hotbar.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    public final Hud hud = new Hud();
    public Component overlayMessageString;

    public void setOverlayMessage(Component message) { overlayMessageString = message; }

    public void tick() { hud.tick(); }
}
