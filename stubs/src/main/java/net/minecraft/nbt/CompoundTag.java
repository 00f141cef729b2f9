// Stand-in for Minecraft's CompoundTag: a string-keyed NBT map with typed get/put/contains, deep copy, equality by value.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    /**
     * Keeps keys in insertion order, so toString and FriendlyByteBuf write them as they were put,
     * while Minecraft's CompoundTag holds a HashMap with no set order; byte, int and long array
     * tags have no type here.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    public byte getId() { return 10; }

    public Tag m_128365_(String key, Tag value) { return tags.put(key, java.util.Objects.requireNonNull(value)); }
    public Tag get(String key) { return tags.get(key); }
    public void m_128405_(String key, int v) { tags.put(key, new Value((byte) 3, v)); }
    public void m_128379_(String key, boolean v) { putByte(key, (byte) (v ? 1 : 0)); }
    public void m_128359_(String key, String v) { tags.put(key, new Value((byte) 8, java.util.Objects.requireNonNull(v))); }
    public void putByte(String key, byte v) { tags.put(key, new Value((byte) 1, v)); }
    public void putShort(String key, short v) { tags.put(key, new Value((byte) 2, v)); }
    public void putLong(String key, long v) { tags.put(key, new Value((byte) 4, v)); }
    public void putFloat(String key, float v) { tags.put(key, new Value((byte) 5, v)); }
    public void putDouble(String key, double v) { tags.put(key, new Value((byte) 6, v)); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public byte getTagType(String key) { Tag t = tags.get(key); return t == null ? 0 : t.getId(); }
    public boolean m_128425_(String key, int type) { int id = getTagType(key); return id == type || (type == 99 && id >= 1 && id <= 6); }
    public Tag m_128473_(String key) { return tags.remove(key); }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public int size() { return tags.size(); }
    public boolean isEmpty() { return tags.isEmpty(); }

    private Number number(String key) { return tags.get(key) instanceof Value v && v.value() instanceof Number n ? n : 0; }
    public byte getByte(String key) { return number(key).byteValue(); }
    public short getShort(String key) { return number(key).shortValue(); }
    public int m_128451_(String key) { return number(key).intValue(); }
    public long getLong(String key) { return number(key).longValue(); }
    public float getFloat(String key) { return number(key).floatValue(); }
    public double getDouble(String key) { return number(key).doubleValue(); }
    public boolean m_128471_(String key) { return getByte(key) != 0; }
    public String m_128461_(String key) { return tags.get(key) instanceof Value v && v.value() instanceof String s ? s : ""; }
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_128437_(String key, int type) { return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag(); }

    public CompoundTag m_6426_() { CompoundTag c = new CompoundTag(); tags.forEach((k, v) -> c.tags.put(k, v.m_6426_())); return c; }
    @Override public boolean equals(Object o) { return o == this || o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    @Override public String toString() { StringBuilder b = new StringBuilder("{"); tags.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v)); return b.append('}').toString(); }
}
