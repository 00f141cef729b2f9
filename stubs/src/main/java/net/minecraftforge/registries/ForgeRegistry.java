// Stand-in for Forge's ForgeRegistry: a named registry keeping registration order.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(ResourceLocation name) { this.name = name; }
    @Override public ResourceLocation getRegistryName() { return name; }
    @Override public synchronized ResourceLocation getKey(V value) { return byValue.get(value); }
    /**
     * An unknown id gives null here, while Forge gives the default value of a defaulted registry
     * such as blocks.
     */
    @Override public synchronized V getValue(ResourceLocation id) { return byId.get(id); }
    @Override public synchronized boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    @Override public synchronized Collection<V> getValues() { return List.copyOf(byId.values()); }
    @Override public synchronized Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(new LinkedHashSet<>(byId.keySet())); }
    /**
     * Nothing here refuses late registration, while Forge throws once a registry is locked.
     */
    @Override public synchronized <T extends V> T register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in registry " + name);
        if (byValue.containsKey(value)) throw new IllegalStateException("Value registered twice in " + name + ": " + id + " and " + byValue.get(value));
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }
    @Override public Codec<V> getCodec() { // a value is written as its id
        return Codec.of(json -> {
            ResourceLocation id = new ResourceLocation(json.getAsString());
            V value = getValue(id);
            if (value == null) throw new IllegalArgumentException("Unknown id in " + name + ": " + id);
            return value;
        });
    }
    @Override public String toString() { return "Registry[" + name + "]"; }
}
