// Stand-in for Minecraft's RailBlock: the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.RailShape;

public class RailBlock extends BaseRailBlock {
    public static final EnumProperty<RailShape> f_55392_ = BlockStateProperties.f_61404_;
    public RailBlock(BlockBehaviour.Properties properties) { super(properties, f_55392_); }
    @Override public Property<RailShape> m_7978_() { return f_55392_; }
}
