// Stand-in for Minecraft's Mth: the maths helpers this mod calls.
package net.minecraft.util;

public class Mth {
    public static int m_14107_(double v) { int i = (int) v; return v < i ? i - 1 : i; }
    public static int m_14159_(float r, float g, float b) { return (Math.round(r * 255.0F) & 255) << 16 | (Math.round(g * 255.0F) & 255) << 8 | Math.round(b * 255.0F) & 255; }
}
