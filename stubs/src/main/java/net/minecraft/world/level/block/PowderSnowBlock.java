// Stand-in for Minecraft's PowderSnowBlock: the members this mod's mixin targets.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class PowderSnowBlock extends Block implements BucketPickup {
    public PowderSnowBlock(BlockBehaviour.Properties properties) { super(properties); }
    public static boolean m_154255_(Entity entity) {
        if (entity.m_6095_().m_204039_(EntityTypeTags.f_144291_)) return true;
        return entity instanceof LivingEntity living && living.m_6844_(EquipmentSlot.FEET).m_150930_(Items.f_42463_);
    }
    @Override public ItemStack m_142598_(LevelAccessor level, BlockPos pos, BlockState state) {
        // The game also fires a block-break level event on the server here; this stub only clears
        // the block.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
        return new ItemStack(Items.f_151055_);
    }
}
