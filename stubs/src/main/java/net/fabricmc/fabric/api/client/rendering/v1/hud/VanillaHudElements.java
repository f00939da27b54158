// Stand-in for Fabric API's VanillaHudElements: ids of the vanilla HUD parts.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

public final class VanillaHudElements {
    public static final Identifier FOOD_BAR = Identifier.withDefaultNamespace("food_bar");
}
