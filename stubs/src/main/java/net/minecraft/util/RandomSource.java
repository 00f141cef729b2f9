// Stand-in for Minecraft's RandomSource: a java.util.Random behind the calls this mod makes.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    float m_188501_();
    double m_188500_();
    long m_188505_();
    int m_188503_(int bound);
    static RandomSource m_216327_() { return new Impl(new Random()); }
    static RandomSource seeded(long seed) { return new Impl(new Random(seed)); }

    final class Impl implements RandomSource {
        private final Random random;
        public Impl(Random random) { this.random = random; }
        public float m_188501_() { return random.nextFloat(); }
        public double m_188500_() { return random.nextDouble(); }
        public long m_188505_() { return random.nextLong(); }
        public int m_188503_(int bound) { return random.nextInt(bound); }
    }
}
