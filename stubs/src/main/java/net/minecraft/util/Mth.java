// Stand-in for Minecraft's Mth: the maths helpers this mod calls.
package net.minecraft.util;

public class Mth {
    public static int m_14107_(double v) { int i = (int) v; return v < i ? i - 1 : i; }
    public static int m_14159_(float r, float g, float b) { return ((int) Math.floor(r * 255.0F) & 255) << 16 | ((int) Math.floor(g * 255.0F) & 255) << 8 | (int) Math.floor(b * 255.0F) & 255; }
}
