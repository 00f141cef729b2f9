// Stand-in for Minecraft's Tag: an NBT value with its type id (1 byte,2 short,3 int,4 long,5 float,6 double,8 string,9 list,10 compound).
package net.minecraft.nbt;

public interface Tag {
    byte getId();
    Tag m_6426_();

    // Host part: the plain value tags (numbers and strings); immutable, so a copy is the same object.
    record Value(byte id, Object value) implements Tag {
        public byte getId() { return id; }
        public Tag m_6426_() { return this; }
        @Override public String toString() { return value instanceof String s ? '"' + s + '"' : String.valueOf(value) + switch (id) { case 1 -> "b"; case 2 -> "s"; case 4 -> "L"; case 5 -> "f"; case 6 -> "d"; default -> ""; }; }
    }
}
