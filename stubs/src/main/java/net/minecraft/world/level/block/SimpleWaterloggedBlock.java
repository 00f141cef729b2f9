// Stand-in for Minecraft's SimpleWaterloggedBlock: bucket pickup and water placement for blocks with the waterlogged property.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public interface SimpleWaterloggedBlock extends BucketPickup, LiquidBlockContainer {
    default boolean m_6044_(LevelAccessor level, BlockPos pos, BlockState state, Fluid fluid) { return !(boolean) state.m_61143_(BlockStateProperties.f_61362_) && fluid == Fluids.f_76193_; }
    default boolean m_7361_(LevelAccessor level, BlockPos pos, BlockState state, FluidState fluidState) {
        if ((boolean) state.m_61143_(BlockStateProperties.f_61362_) || fluidState.m_76152_() != Fluids.f_76193_) return false;
        // Unlike the game, this also runs on the client and schedules no water tick.
        level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61362_, true), 3);
        return true;
    }
    default ItemStack m_142598_(LevelAccessor level, BlockPos pos, BlockState state) {
        if (!(boolean) state.m_61143_(BlockStateProperties.f_61362_)) return ItemStack.f_41583_;
        // No survival check follows, unlike the game.
        level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61362_, false), 3);
        return new ItemStack(Fluids.f_76193_.m_6859_());
    }
}
