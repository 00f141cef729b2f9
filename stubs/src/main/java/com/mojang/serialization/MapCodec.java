// Stand-in for Mojang's MapCodec: reads one field of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public final class MapCodec<A> {
    private final Function<JsonObject, A> decoder;
    public MapCodec(Function<JsonObject, A> decoder) { this.decoder = decoder; }
    public A decode(JsonObject json) { return decoder.apply(json); }
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this::decode, getter); }
}
