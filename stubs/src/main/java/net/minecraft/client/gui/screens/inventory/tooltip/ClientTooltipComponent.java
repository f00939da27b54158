// Stand-in for Minecraft's ClientTooltipComponent: a drawable part of a tooltip.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponent {
    int getHeight(Font font);

    int getWidth(Font font);

    default void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor graphics) {}

    /** The first component a ClientTooltipComponentCallback listener makes of the data. */
    static ClientTooltipComponent create(TooltipComponent data) {
        for (ClientTooltipComponentCallback listener : ClientTooltipComponentCallback.EVENT.listeners()) {
            ClientTooltipComponent component = listener.getComponent(data);
            if (component != null) { return component; }
        }
        // Asks only Fabric listeners; Minecraft also builds its own kinds, such as bundles.
        throw new IllegalArgumentException("Unknown TooltipComponent");
    }
}
