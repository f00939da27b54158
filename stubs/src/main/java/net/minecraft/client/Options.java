// Stand-in for Minecraft's Options: the key bindings the mod reads.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyUse = new KeyMapping("key.mouse.right");
    public final KeyMapping keyJump = new KeyMapping("key.keyboard.space");
}
