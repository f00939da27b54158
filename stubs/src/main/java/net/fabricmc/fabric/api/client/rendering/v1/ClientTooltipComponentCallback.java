// Stand-in for Fabric API's ClientTooltipComponentCallback: turns tooltip data into a drawable component.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponentCallback {
    Event<ClientTooltipComponentCallback> EVENT = new Event<>();

    ClientTooltipComponent getComponent(TooltipComponent data);
}
