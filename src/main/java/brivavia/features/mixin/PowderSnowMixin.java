/*
 * Replaces the whole powder-snow walkability check. Entities of a type in the f_144291_ tag always
 * pass. A living entity passes when its feet slot holds Items.f_42463_ or an item with enchantment
 * f_44974_. A horse also passes when its inventory slot 2 holds a HorseshoeItem with that
 * enchantment. Everything else gets false.
 */
package brivavia.features.mixin;

import brivavia.features.item.custom.HorseshoeItem;

import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets="net.minecraft.world.level.block.PowderSnowBlock")
public class PowderSnowMixin {
	
	@Inject(method="canEntityWalkOnPowderSnow", 
			at=@At(value="HEAD"),
			cancellable=true)
	private static void canEntityWalkOnPowderSnow(Entity entity, CallbackInfoReturnable<Boolean> callback) {
	    boolean canWalk = false;
	    if (entity.m_6095_().m_204039_(EntityTypeTags.f_144291_)) {
	    	canWalk = true;
	    } else if (entity instanceof LivingEntity) {
	    	 // Non-living entities outside the tag skip this block, so canWalk stays false.
	    	 LivingEntity livingentity = (LivingEntity)entity;
	    	 ItemStack stack = livingentity.m_6844_(EquipmentSlot.FEET);
	    	 canWalk = stack.m_150930_(Items.f_42463_) || stack.getAllEnchantments().containsKey(Enchantments.f_44974_);
	    	 if(livingentity instanceof AbstractHorse) {
	    		 AbstractHorse horse = (AbstractHorse) livingentity;
	    		 // HorseAccessorMixin exposes the horse's inventory. Slot index 2 is read with no
	    		 // check for an empty stack, which simply fails the instanceof test.
	    		 ItemStack horsestack = ((HorseAccessorMixin)horse).getInventory().m_8020_(2);
	    		 if(horsestack.m_41720_() instanceof HorseshoeItem && horsestack.getAllEnchantments().containsKey(Enchantments.f_44974_)) {
	    			 canWalk = true;
	    		 }
	    	 }
	    }
		// The value is always set and the target is cancelled, so vanilla's own check never runs.
		callback.setReturnValue(canWalk);
		callback.cancel();
	}  
}
