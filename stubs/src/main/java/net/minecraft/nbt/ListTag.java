// Stand-in for Minecraft's ListTag: an NBT list whose elements all share one type id.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type = 0;
    public byte getId() { return 9; }
    public int getElementType() { return list.isEmpty() ? 0 : type; }

    @Override public Tag get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    /**
     * On a one-element list this replaces the element type, while Minecraft's ListTag throws
     * UnsupportedOperationException for a tag of another type there.
     */
    @Override public Tag set(int i, Tag t) { check(t, list.size() == 1); return list.set(i, t); }
    @Override public void add(int i, Tag t) { check(t, list.isEmpty()); list.add(i, t); }
    @Override public Tag remove(int i) { return list.remove(i); }
    private void check(Tag t, boolean free) { if (t.getId() == 0) throw new UnsupportedOperationException("End tag in list"); if (free || list.isEmpty()) type = t.getId(); else if (t.getId() != type) throw new UnsupportedOperationException("Trying to add tag of type " + t.getId() + " to list of " + type); }

    public CompoundTag m_128728_(int i) { return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag m_6426_() { ListTag l = new ListTag(); for (Tag t : list) l.add(t.m_6426_()); return l; }
    @Override public boolean equals(Object o) { return o == this || o instanceof ListTag l && l.list.equals(list); }
    @Override public int hashCode() { return list.hashCode(); }
    @Override public String toString() { return list.toString(); }
}
