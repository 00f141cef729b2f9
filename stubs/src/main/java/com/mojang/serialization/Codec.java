// Stand-in for Mojang's DataFixerUpper Codec: decodes values from Gson JSON (no encoding).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import java.util.Optional;
import java.util.function.Function;

// JSON decoding: codec.parse(JsonElement) (IllegalArgumentException on a missing field); MapCodec.decode(JsonObject)
// for one field; Codec.of(fn) makes a codec. Records: RecordCodecBuilder.create(inst -> inst.group(f1).and(f2).apply(inst, ctor))
// with fields from codec.fieldOf(name).forGetter(getter) or codec.optionalFieldOf(name).forGetter(getter).
@FunctionalInterface
public interface Codec<A> {
    A parse(JsonElement json);

    static <A> Codec<A> of(Function<JsonElement, A> decoder) { return decoder::apply; }
    Codec<String> STRING = of(JsonElement::getAsString);
    Codec<Float> FLOAT = of(JsonElement::getAsFloat);

    /**
     * Missing fields throw here; real codecs return an error DataResult instead.
     */
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(o -> { JsonElement e = o.get(name); if (e == null || e.isJsonNull()) throw new IllegalArgumentException("No key " + name + " in " + o); return parse(e); }); }
    default MapCodec<Optional<A>> optionalFieldOf(String name) { return new MapCodec<>(o -> { JsonElement e = o.get(name); return e == null || e.isJsonNull() ? Optional.empty() : Optional.of(parse(e)); }); }
}
