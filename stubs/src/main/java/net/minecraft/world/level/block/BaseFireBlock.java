// Stand-in for Minecraft's BaseFireBlock: the members this mod calls (also the class of the fire block).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BaseFireBlock extends Block {
    public BaseFireBlock(BlockBehaviour.Properties properties) { super(properties); }
    public static boolean m_49255_(Level level, BlockPos pos, Direction direction) { return level.m_8055_(pos).m_60795_(); }
    /**
     * Always plain fire, unlike Minecraft's soul-fire case.
     */
    public static BlockState m_49245_(Level level, BlockPos pos) { return Blocks.f_50083_.m_49966_(); }
}
