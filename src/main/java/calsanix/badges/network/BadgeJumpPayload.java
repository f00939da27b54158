/*
 * Network payload carrying one boolean flag under the badge_jump id; the codec writes and reads
 * exactly one boolean, so sender and receiver must both use it for the packet to decode.
 */
package calsanix.badges.network;

import calsanix.badges.Badges;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record BadgeJumpPayload(boolean holding) implements CustomPacketPayload {
    public static final Type<BadgeJumpPayload> TYPE = new Type<>(Badges.id("badge_jump"));

    public static final StreamCodec<RegistryFriendlyByteBuf, BadgeJumpPayload> CODEC = StreamCodec.of(
            (buf, payload) -> buf.writeBoolean(payload.holding()),
            buf -> new BadgeJumpPayload(buf.readBoolean())
    );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
