// Stand-in for Minecraft's ClientLevel: the client's view of the world, where particles live.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    @Override
    public boolean isClientSide() { return true; }
}
