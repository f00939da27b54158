// Stand-in for Minecraft's KeyMapping: a key binding that is held or not.
package net.minecraft.client;

import net.minecraft.network.chat.Component;

public class KeyMapping {
    private final String key;
    private boolean down;

    public KeyMapping(String key) {
        this.key = key;
    }

    public boolean isDown() { return down; }

    public void setDown(boolean down) { this.down = down; }

    /** The name of the bound key, e.g. "Right Button". */
    public Component getTranslatedKeyMessage() { return Component.translatable(key); }
}
