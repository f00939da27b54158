// Stand-in for Minecraft's ValueOutput: named values written when saving or syncing.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

public record ValueOutput(Map<String, Object> values) {
    public ValueOutput() { this(new HashMap<>()); }

    public void putFloat(String key, float value) { values.put(key, value); }

    public void putBoolean(String key, boolean value) { values.put(key, value); }

    public void putInt(String key, int value) { values.put(key, value); }
}
