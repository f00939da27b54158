// Stand-in for Minecraft's RegistryFriendlyByteBuf: a byte buffer written and read in order.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

public class RegistryFriendlyByteBuf {
    private final Deque<Byte> bytes = new ArrayDeque<>();

    public RegistryFriendlyByteBuf writeBoolean(boolean value) {
        bytes.addLast((byte) (value ? 1 : 0));
        return this;
    }

    /**
     * Reading past the end throws NoSuchElementException here, not Netty's
     * IndexOutOfBoundsException.
     */
    public boolean readBoolean() { return bytes.removeFirst() != 0; }
}
