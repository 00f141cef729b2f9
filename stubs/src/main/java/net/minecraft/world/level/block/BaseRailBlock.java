// Stand-in for Minecraft's BaseRailBlock: the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.RailShape;

public abstract class BaseRailBlock extends Block implements SimpleWaterloggedBlock {
    protected BaseRailBlock(BlockBehaviour.Properties properties, Property<RailShape> shape) { super(properties, shape, BlockStateProperties.f_61362_); }
    public abstract Property<RailShape> m_7978_();
    public RailShape getRailDirection(BlockState state, Level level, BlockPos pos, AbstractMinecart cart) { return state.m_61143_(m_7978_()); }
}
