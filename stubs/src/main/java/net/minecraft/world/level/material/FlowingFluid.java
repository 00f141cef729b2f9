// Stand-in for Minecraft's FlowingFluid: a source or flowing fluid (water, lava) with its legacy block.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

public class FlowingFluid extends Fluid {
    private final boolean source;
    private final Supplier<Block> block;
    FlowingFluid other;
    FlowingFluid(FluidType type, String bucketId, boolean source, Supplier<Block> block) { super(type, bucketId); this.source = source; this.block = block; }
    public FlowingFluid m_5615_() { return source ? this : other; }
    public FlowingFluid m_5613_() { return source ? other : this; }
    public FluidState m_76068_(boolean falling) { return new FluidState(m_5615_(), true, 8, falling); }
    public FluidState m_75953_(int amount, boolean falling) { return new FluidState(m_5613_(), false, amount, falling); }
    @Override public FluidState m_76145_() { return source ? m_76068_(false) : m_75953_(8, false); }
    @Override public boolean m_6212_(Fluid fluid) { return fluid == this || fluid == other; }
    BlockState legacyBlock(FluidState state) {
        // Minecraft gives a falling fluid level 16 minus its amount (8 to 15); this stub gives 8
        // to every falling state.
        int level = state.m_76170_() ? 0 : state.falling() ? 8 : 8 - state.m_76186_();
        return block.get().m_49966_().m_61124_(LiquidBlock.f_54688_, level);
    }
}
