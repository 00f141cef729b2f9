// Stand-in for Minecraft's TagKey: a tag id in a registry; membership read from data/<ns>/tags/<folder>/<path>.json on the class path.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<String, Set<ResourceLocation>> CACHE = new ConcurrentHashMap<>();

    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }

    /**
     * Minecraft's TagKey holds no members, and tag contents there come from the registry once data
     * packs load. Here they are read from JSON on the class path the first time they are asked
     * for, then cached for the whole run.
     */
    public boolean contains(ResourceLocation id) { return id != null && members().contains(id); }
    public Set<ResourceLocation> members() { return resolve(folder(registry.m_135782_().getPath()), location, new HashSet<>()); }

    private static String folder(String registryPath) {
        return switch (registryPath) { case "item" -> "items"; case "block" -> "blocks"; case "entity_type" -> "entity_types"; case "fluid" -> "fluids"; case "game_event" -> "game_events"; default -> registryPath; };
    }

    private static Set<ResourceLocation> resolve(String folder, ResourceLocation tag, Set<String> visiting) {
        String file = "data/" + tag.getNamespace() + "/tags/" + folder + "/" + tag.getPath() + ".json";
        Set<ResourceLocation> cached = CACHE.get(file);
        if (cached != null) return cached;
        if (!visiting.add(file)) return Set.of();
        Set<ResourceLocation> out = new LinkedHashSet<>();
        try {
            Enumeration<URL> urls = TagKey.class.getClassLoader().getResources(file);
            while (urls.hasMoreElements()) {
                try (InputStream in = urls.nextElement().openStream()) {
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
                    for (JsonElement e : json.getAsJsonArray("values")) {
                        // Object entries are always added here, even when marked not required;
                        // Minecraft skips such entries when their id is absent.
                        String id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                        if (id.startsWith("#")) out.addAll(resolve(folder, new ResourceLocation(id.substring(1)), visiting));
                        else out.add(new ResourceLocation(id));
                    }
                }
            }
        } catch (IOException ex) { throw new IllegalStateException("Cannot read tag " + file, ex); }
        Set<ResourceLocation> result = Collections.unmodifiableSet(out);
        CACHE.put(file, result);
        return result;
    }
}
