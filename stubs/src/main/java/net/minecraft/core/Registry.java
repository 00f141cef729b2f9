// Stand-in for Minecraft's Registry: looks up a holder by key (the member this mod calls).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Registry<T> {
    Holder<T> m_246971_(ResourceKey<T> key);
}
