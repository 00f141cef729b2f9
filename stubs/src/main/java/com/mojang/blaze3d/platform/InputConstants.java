// Stand-in for Mojang's InputConstants: key types, keys and the raw "is this key down" query, backed by a host-part set of pressed keys.
package com.mojang.blaze3d.platform;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class InputConstants {
    private static final Set<Integer> PRESSED = ConcurrentHashMap.newKeySet();
    /**
     * Ignores window; real InputConstants asks GLFW for that window's key state.
     */
    public static boolean m_84830_(long window, int key) { return PRESSED.contains(key); }
    // Host part: tests press and release raw keys (GLFW key codes, e.g. 340 left shift).
    public static void press(int key) { PRESSED.add(key); }
    public static void release(int key) { PRESSED.remove(key); }
    public static void releaseAll() { PRESSED.clear(); }

    public enum Type {
        KEYSYM;
        public Key getOrCreate(int value) { return new Key(this, value); }
    }

    public static final class Key {
        private final Type type; private final int value;
        public Key(Type type, int value) { this.type = type; this.value = value; }
        public int m_84873_() { return value; }
        public Type getType() { return type; }
        @Override public boolean equals(Object o) { return o instanceof Key k && k.type == type && k.value == value; }
        @Override public int hashCode() { return type.hashCode() * 31 + value; }
        @Override public String toString() { return type + ":" + value; }
    }
}
