// Stand-in for Minecraft's CandleCakeBlock: the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class CandleCakeBlock extends Block {
    public CandleCakeBlock(BlockBehaviour.Properties properties) { super(properties, BlockStateProperties.f_61443_); }
    public static boolean m_152910_(BlockState state) { return state.m_60734_() instanceof CandleCakeBlock && !(boolean) state.m_61143_(BlockStateProperties.f_61443_); }
}
