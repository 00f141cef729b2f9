// Stand-in for Mojang's RecordCodecBuilder: builds a Codec<O> that reads a JSON object field by field (see Codec).
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.util.function.BiFunction;
import java.util.function.Function;

// Instance.group(f1) gives P1; P1.and(f2) -> P2; P2.and(f3) -> P3; Pn.apply(inst, ctor) -> the record's builder.
public final class RecordCodecBuilder<O, F> {
    private final Function<JsonObject, F> decoder;
    private final Function<O, F> getter;
    public RecordCodecBuilder(Function<JsonObject, F> decoder, Function<O, F> getter) { this.decoder = decoder; this.getter = getter; }
    public F decode(JsonObject json) { return decoder.apply(json); }
    public Function<O, F> getter() { return getter; }

    /**
     * Decodes only; getters are stored but never called, unlike DataFixerUpper, which also encodes
     * through them.
     */
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { RecordCodecBuilder<O, O> b = builder.apply(new Instance<>()); return json -> b.decode(json.getAsJsonObject()); }

    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }
    }
    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public <F2> P2<O, F1, F2> and(RecordCodecBuilder<O, F2> f2) { return new P2<>(f1, f2); }
        public RecordCodecBuilder<O, O> apply(Instance<O> inst, Function<F1, O> ctor) { return new RecordCodecBuilder<>(j -> ctor.apply(f1.decode(j)), o -> o); }
    }
    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public <F3> P3<O, F1, F2, F3> and(RecordCodecBuilder<O, F3> f3) { return new P3<>(f1, f2, f3); }
        public RecordCodecBuilder<O, O> apply(Instance<O> inst, BiFunction<F1, F2, O> ctor) { return new RecordCodecBuilder<>(j -> ctor.apply(f1.decode(j), f2.decode(j)), o -> o); }
    }
    /**
     * Groups stop at three fields here, since P3 has no and, unlike DataFixerUpper's, which go up
     * to sixteen.
     */
    public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
        public interface Ctor<A, B, C, R> { R apply(A a, B b, C c); }
        public RecordCodecBuilder<O, O> apply(Instance<O> inst, Ctor<F1, F2, F3, O> ctor) { return new RecordCodecBuilder<>(j -> ctor.apply(f1.decode(j), f2.decode(j), f3.decode(j)), o -> o); }
    }
}
