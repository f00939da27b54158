// Stand-in for Cardinal Components' CommonTickingComponent: ticked with its provider each game tick.
package org.ladysnake.cca.api.v3.component.tick;

import org.ladysnake.cca.api.v3.component.Component;

public interface CommonTickingComponent extends Component {
    void tick();

    default void serverTick() { tick(); }

    default void clientTick() { tick(); }
}
