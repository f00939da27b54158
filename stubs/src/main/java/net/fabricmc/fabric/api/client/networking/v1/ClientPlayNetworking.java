// Stand-in for Fabric API's ClientPlayNetworking: sends a payload through its codec to the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void send(T payload) {
        StreamCodec<? super RegistryFriendlyByteBuf, T> codec = PayloadTypeRegistry.serverboundPlay().get((CustomPacketPayload.Type<T>) payload.type());
        if (codec == null) { throw new IllegalArgumentException("Payload type " + payload.type().id() + " is not registered"); }
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        codec.encode(buf, payload);
        // Decodes and handles the payload at once on this thread; Fabric sends it over the
        // connection, and the server handles it later.
        ServerPlayNetworking.receive(codec.decode(buf), (ServerPlayer) Minecraft.getInstance().player);
    }
}
