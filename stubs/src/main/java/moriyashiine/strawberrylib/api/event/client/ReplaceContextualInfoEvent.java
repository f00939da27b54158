// Stand-in for StrawberryLib's ReplaceContextualInfoEvent: a listener may replace the HUD's contextual bar.
package moriyashiine.strawberrylib.api.event.client;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public interface ReplaceContextualInfoEvent {
    Event<ReplaceContextualInfoEvent> EVENT = new Event<>();

    @Nullable ContextualInfo getInfo(Player player);

    record ContextualInfo(Identifier background, Identifier bar, float progress) {}
}
