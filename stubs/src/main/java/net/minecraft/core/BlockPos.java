// Stand-in for Minecraft's BlockPos: an immutable block position with the neighbour maths this mod calls.
package net.minecraft.core;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class BlockPos {
    private final int x, y, z;
    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_121945_(Direction d) { return offset(d.stepX, d.stepY, d.stepZ); }
    public BlockPos m_7495_() { return m_121945_(Direction.DOWN); }
    public BlockPos m_122012_() { return m_121945_(Direction.NORTH); }
    public BlockPos m_122019_() { return m_121945_(Direction.SOUTH); }
    public BlockPos m_122024_() { return m_121945_(Direction.WEST); }
    public BlockPos m_122029_() { return m_121945_(Direction.EAST); }
    public double distSqr(BlockPos o) { double dx = x - o.x, dy = y - o.y, dz = z - o.z; return dx * dx + dy * dy + dz * dz; }
    public boolean m_123314_(BlockPos o, double distance) { return distSqr(o) < distance * distance; }

    // Breadth-first walk from start: a position that passes visitor counts and (within maxDepth steps) spreads to
    // what neighbours gives it; each position is tried once; stops after maxCount passing positions. Returns the count.
    public static int m_276833_(BlockPos start, int maxDepth, int maxCount, BiConsumer<BlockPos, Consumer<BlockPos>> neighbours, Predicate<BlockPos> visitor) {
        ArrayDeque<BlockPos> queue = new ArrayDeque<>();
        ArrayDeque<Integer> depths = new ArrayDeque<>();
        Set<BlockPos> seen = new HashSet<>();
        queue.add(start); depths.add(0); seen.add(start);
        int count = 0;
        while (!queue.isEmpty() && count < maxCount) {
            BlockPos pos = queue.poll();
            int depth = depths.poll();
            if (!visitor.test(pos)) continue;
            count++;
            if (depth < maxDepth) neighbours.accept(pos, n -> { if (seen.add(n)) { queue.add(n); depths.add(depth + 1); } });
        }
        return count;
    }

    @Override public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
