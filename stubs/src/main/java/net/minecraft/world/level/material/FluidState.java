// Stand-in for Minecraft's FluidState: a fluid, whether it is a source, its amount; the members this mod calls.
package net.minecraft.world.level.material;

import java.util.Objects;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    private final Fluid type;
    private final boolean source, falling;
    private final int amount;
    public FluidState(Fluid type, boolean source, int amount, boolean falling) { this.type = type; this.source = source; this.amount = amount; this.falling = falling; }
    public Fluid m_76152_() { return type; }
    public boolean m_76170_() { return source && !m_76178_(); }
    public boolean m_76178_() { return type == Fluids.f_76191_; }
    public int m_76186_() { return m_76178_() ? 0 : amount; }
    public boolean falling() { return falling; }
    public boolean m_205070_(TagKey<Fluid> tag) { return type.m_205067_(tag); }
    public BlockState m_76188_() { return type instanceof FlowingFluid f ? f.legacyBlock(this) : Blocks.f_50016_.m_49966_(); }
    /**
     * Compares field by field, while Minecraft's fluid states are shared instances compared by
     * identity.
     */
    @Override public boolean equals(Object o) { return o instanceof FluidState s && s.type == type && s.source == source && s.amount == amount && s.falling == falling; }
    @Override public int hashCode() { return Objects.hash(type, source, amount, falling); }
    @Override public String toString() { return type + (source ? "[source]" : "[amount=" + amount + ",falling=" + falling + "]"); }
}
