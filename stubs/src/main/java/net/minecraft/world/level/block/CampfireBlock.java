// Stand-in for Minecraft's CampfireBlock: the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class CampfireBlock extends Block implements SimpleWaterloggedBlock {
    public CampfireBlock(BlockBehaviour.Properties properties) {
        // Only lit and waterlogged exist here; the game's campfire also has facing and signal-fire
        // properties.
        super(properties, BlockStateProperties.f_61443_, BlockStateProperties.f_61362_);
        m_49959_(m_49966_().m_61124_(BlockStateProperties.f_61443_, true));
    }
    public static boolean m_51321_(BlockState state) {
        return state.m_60734_() instanceof CampfireBlock && !(boolean) state.m_61143_(BlockStateProperties.f_61362_) && !(boolean) state.m_61143_(BlockStateProperties.f_61443_);
    }
}
