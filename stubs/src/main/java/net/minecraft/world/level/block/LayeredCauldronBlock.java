// Stand-in for Minecraft's LayeredCauldronBlock: the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LayeredCauldronBlock extends Block {
    public static final IntegerProperty f_153514_ = BlockStateProperties.f_61418_;
    public LayeredCauldronBlock(BlockBehaviour.Properties properties) { super(properties, f_153514_); }
}
