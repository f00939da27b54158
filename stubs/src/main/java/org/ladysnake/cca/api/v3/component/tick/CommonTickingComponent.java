// Stand-in for Cardinal Components' CommonTickingComponent: ticked on the server with its provider.
package org.ladysnake.cca.api.v3.component.tick;

import org.ladysnake.cca.api.v3.component.Component;

public interface CommonTickingComponent extends Component {
    void tick();

    default void serverTick() { tick(); }
}
