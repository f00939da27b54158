// Stand-in for DataFixerUpper's Codec: encodes a value to JSON and decodes it back.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.function.Function;

public interface Codec<A> {
    JsonElement encode(A value);

    /**
     * Returns the value itself, not DataFixerUpper's DataResult.
     */
    A decode(JsonElement json);

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public JsonElement encode(S value) { return self.encode(from.apply(value)); }

            @Override
            public S decode(JsonElement json) { return to.apply(self.decode(json)); }
        };
    }
}
