// Stand-in for Fabric API's HudElementRegistry: the elements drawn after each vanilla HUD part.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final Map<Identifier, List<HudElement>> AFTER = new HashMap<>();

    public static void attachElementAfter(Identifier before, Identifier id, HudElement element) {
        // The id is dropped here; Fabric keeps it to name the element.
        AFTER.computeIfAbsent(before, k -> new ArrayList<>()).add(element);
    }

    public static List<HudElement> elementsAfter(Identifier vanillaElement) { return AFTER.getOrDefault(vanillaElement, List.of()); }
}
