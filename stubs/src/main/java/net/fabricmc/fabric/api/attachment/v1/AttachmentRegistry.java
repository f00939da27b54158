// Stand-in for Fabric API's AttachmentRegistry: makes attachment types. In the integrated world the client and
// server share one player object, so syncing moves nothing and the builder only keeps the value type.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Supplier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
    public static <A> AttachmentType<A> createDefaulted(Identifier id, Supplier<A> initializer) { return new AttachmentType<>(id, initializer); }

    public static <A> Builder<A> builder() { return new Builder<>(null); }

    public static final class Builder<A> {
        private final Supplier<A> initializer;

        private Builder(Supplier<A> initializer) { this.initializer = initializer; }

        public Builder<A> initializer(Supplier<A> initializer) { return new Builder<>(initializer); }

        /** The codec fixes the value type, so the builder takes it from here on. */
        @SuppressWarnings("unchecked")
        public <B> Builder<B> syncWith(StreamCodec<? super RegistryFriendlyByteBuf, B> codec, AttachmentSyncPredicate predicate) {
            return new Builder<>((Supplier<B>) initializer);
        }

        public AttachmentType<A> buildAndRegister(Identifier id) { return new AttachmentType<>(id, initializer); }
    }
}
