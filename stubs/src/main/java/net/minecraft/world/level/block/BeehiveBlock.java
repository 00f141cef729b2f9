// Stand-in for Minecraft's BeehiveBlock: the members this mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BeehiveBlock extends Block {
    public static final IntegerProperty f_49564_ = BlockStateProperties.f_61421_;
    /**
     * Lacks Minecraft's facing property.
     */
    public BeehiveBlock(BlockBehaviour.Properties properties) { super(properties, f_49564_); }
}
