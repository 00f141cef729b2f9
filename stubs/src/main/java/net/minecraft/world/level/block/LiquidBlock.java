// Stand-in for Minecraft's LiquidBlock: a fluid source or flowing block with a level property.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block implements BucketPickup {
    public static final IntegerProperty f_54688_ = BlockStateProperties.f_61422_;
    protected final FlowingFluid f_54689_;
    public LiquidBlock(FlowingFluid fluid, BlockBehaviour.Properties properties) { super(properties, f_54688_); this.f_54689_ = fluid; }
    public FlowingFluid getFluid() { return f_54689_; }
    @Override public FluidState m_5888_(BlockState state) {
        int level = (int) state.m_61143_(f_54688_);
        return level == 0 ? f_54689_.m_76068_(false) : f_54689_.m_75953_(level >= 8 ? 8 : 8 - level, level >= 8);
    }
    @Override public ItemStack m_142598_(LevelAccessor level, BlockPos pos, BlockState state) {
        if ((int) state.m_61143_(f_54688_) != 0) return ItemStack.f_41583_;
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
        return new ItemStack(f_54689_.m_6859_());
    }
}
