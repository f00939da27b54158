// Stand-in for Cardinal Components' Component: data kept on a provider, written and read for saving and syncing.
package org.ladysnake.cca.api.v3.component;

import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public interface Component {
    void readData(ValueInput input);

    void writeData(ValueOutput output);
}
