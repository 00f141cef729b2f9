// Stand-in for Forge's IForgeRegistry: ids <-> values, in registration order.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import java.util.Collection;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

/**
 * register returns the value here, while Forge's returns nothing.
 */
public interface IForgeRegistry<V> {
    ResourceLocation getKey(V value);
    V getValue(ResourceLocation id);
    boolean containsKey(ResourceLocation id);
    Collection<V> getValues();
    Set<ResourceLocation> getKeys();
    Codec<V> getCodec();
    ResourceLocation getRegistryName();
    <T extends V> T register(ResourceLocation id, T value);
}
