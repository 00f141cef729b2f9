/*
 * Places a rideable minecart from an item and declares upgrade tiers through TieredUpgradableItem.
 * Using it on a block in the BlockTags.f_13034_ tag spawns a cart, but only where f_46443_ is
 * false. getMinecartEntity builds that cart and stores the stack's CompoundTag in the cart's
 * persistent data under "CartItem". Both tier maps use the single key "speed".
 */
package brivavia.features.item.custom;

import java.util.HashMap;
import java.util.Map;

import brivavia.features.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MinecartItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseRailBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.NotNull;

public class AdvancedMinecart extends MinecartItem implements TieredUpgradableItem{
    public AdvancedMinecart(Properties pProperties) {
        super(AbstractMinecart.Type.RIDEABLE, pProperties);
    }

    @Override
    public Map<String, Item> getTierMap() {
        // A new map is built on every call, so a caller can change it without affecting later
        // calls. Its key must match the one in getMaxTierMap.
        Map<String, Item> map = new HashMap<>();
        map.put("speed", ModItems.IRON_ALLOY.get());
        return map;
    }

    @Override
    public Map<String, Integer> getMaxTierMap() {
        // The "speed" upgrade tops out at tier 2.
        Map<String, Integer> map = new HashMap<>();
        map.put("speed", 2);
        return map;
    }

    public static AbstractMinecart getMinecartEntity(Level level, BlockPos blockPos, double heightOverride, ItemStack stack){
        // The cart is centred on the block in x and z and raised by 0.0625 plus heightOverride.
        // For block (3, 64, -2) with a 0.5 override, that gives 3.5, 64.5625, -1.5.
        AbstractMinecart newCart = AbstractMinecart.m_38119_(level, blockPos.m_123341_() + 0.5, blockPos.m_123342_() + 0.0625 + heightOverride, blockPos.m_123343_() + 0.5, AbstractMinecart.Type.RIDEABLE);
        newCart.getPersistentData().m_128365_("CartItem", stack.m_41739_(new CompoundTag()));
        if (stack.m_41788_()) {
            newCart.m_6593_(stack.m_41786_());
        }

        return newCart;
    }

    @Override
    public @NotNull InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos blockpos = pContext.m_8083_();
        BlockState blockstate = level.m_8055_(blockpos);
        if (!blockstate.m_204336_(BlockTags.f_13034_)) {
            return InteractionResult.FAIL;
        } else {
            ItemStack itemstack = pContext.m_43722_();
            if (!level.f_46443_) {
                // Tagged blocks that are not a BaseRailBlock fall back to NORTH_SOUTH, and no cart
                // is passed to the direction lookup.
                RailShape railshape = blockstate.m_60734_() instanceof BaseRailBlock ? ((BaseRailBlock)blockstate.m_60734_()).getRailDirection(blockstate, level, blockpos, null) : RailShape.NORTH_SOUTH;
                double heightOverride = 0;
                // When m_61745_ is true for the shape, the cart starts half a block higher.
                if (railshape.m_61745_()) {
                    heightOverride = 0.5D;
                }
                level.m_7967_(this.getMinecartEntity(level, blockpos, heightOverride, itemstack));
                level.m_220407_(GameEvent.f_157810_, blockpos, GameEvent.Context.m_223719_(pContext.m_43723_(), level.m_8055_(blockpos.m_7495_())));
            }

            // The stack is reduced on both sides, not only where the cart is spawned.
            itemstack.m_41774_(1);
            return InteractionResult.m_19078_(level.f_46443_);
        }
    }
}
