// Stand-in for Minecraft's CandleBlock: the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class CandleBlock extends Block implements SimpleWaterloggedBlock {
    public CandleBlock(BlockBehaviour.Properties properties) { super(properties, BlockStateProperties.f_155994_, BlockStateProperties.f_61443_, BlockStateProperties.f_61362_); }
    public static boolean m_152845_(BlockState state) {
        return state.m_60734_() instanceof CandleBlock && !(boolean) state.m_61143_(BlockStateProperties.f_61443_) && !(boolean) state.m_61143_(BlockStateProperties.f_61362_);
    }
}
