// Stand-in for Minecraft's Direction: the six faces with their unit steps and axes.
package net.minecraft.core;

import net.minecraft.util.RandomSource;

public enum Direction {
    DOWN(0, -1, 0, Axis.Y), UP(0, 1, 0, Axis.Y), NORTH(0, 0, -1, Axis.Z), SOUTH(0, 0, 1, Axis.Z), WEST(-1, 0, 0, Axis.X), EAST(1, 0, 0, Axis.X);

    public final int stepX, stepY, stepZ;
    private final Axis axis;
    Direction(int x, int y, int z, Axis axis) { this.stepX = x; this.stepY = y; this.stepZ = z; this.axis = axis; }
    public Axis m_122434_() { return axis; }
    public Direction m_122424_() { return switch (this) { case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST; }; }
    public static Direction m_235672_(RandomSource random) { return values()[random.m_188503_(values().length)]; }

    public enum Axis { X, Y, Z }
}
