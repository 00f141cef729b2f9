// Stand-in for Minecraft's GameRules: the members this mod calls.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key<BooleanValue> f_46137_ = new Key<>("doEntityDrops");
    private final Map<String, Boolean> values = new HashMap<>();
    public boolean m_46207_(Key<BooleanValue> key) { return values.getOrDefault(key.m_46328_(), true); }
    public void set(Key<BooleanValue> key, boolean value) { values.put(key.m_46328_(), value); }
    public record Key<T>(String m_46328_) {}
    public static class BooleanValue {}
}
