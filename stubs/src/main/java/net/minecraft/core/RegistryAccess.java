// Stand-in for Minecraft's RegistryAccess: data registries (e.g. damage types) by registry key.
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryAccess {
    // Host part: optional readers turning data/<ns>/<registry path>/<path>.json into a value.
    public static final Map<ResourceLocation, Function<JsonObject, ?>> READERS = new ConcurrentHashMap<>();
    private final Map<ResourceLocation, Data<?>> registries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> Data<T> m_175515_(ResourceKey<? extends Registry<T>> key) { return (Data<T>) registries.computeIfAbsent(key.m_135782_(), Data::new); }

    // A data registry: entries registered by the host, else loaded from the JSON file with that id; a missing one throws.
    public static final class Data<T> implements Registry<T> {
        private final ResourceLocation name;
        private final Map<ResourceKey<T>, Holder<T>> entries = new LinkedHashMap<>();
        Data(ResourceLocation name) { this.name = name; }
        public synchronized Holder<T> register(ResourceKey<T> key, T value) { Holder<T> h = new Holder<>(key, value); entries.put(key, h); return h; }
        @SuppressWarnings("unchecked")
        @Override public synchronized Holder<T> m_246971_(ResourceKey<T> key) {
            // Entries load lazily from a classpath JSON file on first lookup and hold null when no
            // reader is set; Minecraft loads data registries up front.
            Holder<T> h = entries.get(key);
            if (h != null) return h;
            ResourceLocation id = key.m_135782_();
            String file = "data/" + id.getNamespace() + "/" + name.getPath() + "/" + id.getPath() + ".json";
            try (InputStream in = RegistryAccess.class.getClassLoader().getResourceAsStream(file)) {
                if (in == null) throw new IllegalStateException("Missing key in " + name + ": " + key);
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                Function<JsonObject, ?> reader = READERS.get(name);
                return register(key, reader == null ? null : (T) reader.apply(json));
            } catch (java.io.IOException e) { throw new IllegalStateException(e); }
        }
    }
}
