// Stand-in for Minecraft's DataProvider: one generator of data files, run by datagen.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void run() throws IOException;
}
