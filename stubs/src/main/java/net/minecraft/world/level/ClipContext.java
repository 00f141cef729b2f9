// Stand-in for Minecraft's ClipContext: the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from, to;
    private final Block block;
    private final Fluid fluid;
    private final Entity entity;
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) { this.from = from; this.to = to; this.block = block; this.fluid = fluid; this.entity = entity; }
    public Vec3 m_45702_() { return from; }
    public Vec3 m_45693_() { return to; }
    public Entity entity() { return entity; }
    public boolean hitsBlock(BlockState state) { return block.hits(state); }
    public boolean hitsFluid(FluidState state) { return fluid.f_45721_.test(state); }
    public enum Block {
        COLLIDER, OUTLINE, VISUAL;
        /**
         * Any matching block counts as a full cube; Minecraft clips against its collision, outline
         * or visual shape.
         */
        boolean hits(BlockState s) { return !s.m_60795_() && !(s.m_60734_() instanceof net.minecraft.world.level.block.LiquidBlock) && (this != COLLIDER || s.m_60734_().hasCollision()); }
    }
    public enum Fluid {
        NONE(s -> false), SOURCE_ONLY(FluidState::m_76170_), ANY(s -> !s.m_76178_());
        final java.util.function.Predicate<FluidState> f_45721_;
        Fluid(java.util.function.Predicate<FluidState> p) { this.f_45721_ = p; }
    }
}
