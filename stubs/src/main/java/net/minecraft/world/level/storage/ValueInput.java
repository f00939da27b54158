// Stand-in for Minecraft's ValueInput: named values read back, with a fallback for each.
package net.minecraft.world.level.storage;

import java.util.Map;

public record ValueInput(Map<String, Object> values) {
    public float getFloatOr(String key, float fallback) { return values.get(key) instanceof Float value ? value : fallback; }

    public boolean getBooleanOr(String key, boolean fallback) { return values.get(key) instanceof Boolean value ? value : fallback; }

    public int getIntOr(String key, int fallback) { return values.get(key) instanceof Integer value ? value : fallback; }
}
