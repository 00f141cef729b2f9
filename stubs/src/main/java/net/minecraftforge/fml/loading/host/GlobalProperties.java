// Host part (not a stand-in): Mixin's global property map for a plain JVM.
package net.minecraftforge.fml.loading.host;

import java.util.*;
import org.spongepowered.asm.service.*;

public final class GlobalProperties implements IGlobalPropertyService {
    private static final Map<String, Object> MAP = Collections.synchronizedMap(new HashMap<>());
    private record Key(String name) implements IPropertyKey {}
    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public void setProperty(IPropertyKey key, Object value) { MAP.put(((Key) key).name(), value); }
    @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key, T def) { return (T) MAP.getOrDefault(((Key) key).name(), def); }
    @Override public String getPropertyString(IPropertyKey key, String def) { Object v = getProperty(key); return v == null ? def : v.toString(); }
}
