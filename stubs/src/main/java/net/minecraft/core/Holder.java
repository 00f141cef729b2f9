// Stand-in for Minecraft's Holder: a value, with the registry key it was looked up by (null for a direct holder).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public final class Holder<T> {
    private final ResourceKey<T> key;
    private final T value;
    public Holder(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
    public static <T> Holder<T> m_205709_(T value) { return new Holder<>(null, value); }
    public T value() { return value; }
    public ResourceKey<T> key() { return key; }
    public boolean is(ResourceKey<T> k) { return key != null && key.equals(k); }
    @Override public String toString() { return "Holder{" + (key != null ? key : value) + "}"; }
}
