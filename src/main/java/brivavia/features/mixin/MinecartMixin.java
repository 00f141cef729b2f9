/*
 * Changes minecarts whose type is EntityType.f_20469_; every other cart type returns early and
 * keeps vanilla behaviour. An item stack stored under "CartItem" in the entity's persistent data
 * drives both the drop on destroy and the "speed" upgrade tier. That tier scales getMaxSpeed and
 * getMaxSpeedWithRail. The rail variant also caps speed at 0.8, or at 0.5 around rails flagged by
 * RailShapeCheck or any non-straight RailBlock shape.
 */
package brivavia.features.mixin;

import brivavia.features.item.ModItems;
import brivavia.features.util.AdvancedItemUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RailBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractMinecart.class)
public abstract class MinecartMixin extends Entity{
	
	public MinecartMixin(EntityType<?> pEntityType, Level pLevel) {
		super(pEntityType, pLevel);
	}

	@Inject(method="destroy", at=@At("HEAD"), cancellable=true)
	private void destroy(DamageSource pDamageSource, CallbackInfo ci) {
		if(this.m_6095_() != EntityType.f_20469_) {
			return;
		}
		// The vanilla destroy is cancelled before anything else, so the cart drops only the stack
		// built here.
		ci.cancel();
		this.m_6074_();
		if(this.m_9236_().m_46469_().m_46207_(GameRules.f_46137_)) {
			// Items.f_42449_ is the fallback when no "CartItem" tag was stored.
			ItemStack itemstack = new ItemStack(Items.f_42449_);
			CompoundTag data = this.getPersistentData();
			if (data.m_128441_("CartItem")) {
				itemstack = ItemStack.m_41712_(data.m_128469_("CartItem"));
			}

			// A custom name on the entity is copied onto the dropped stack.
			if (this.m_8077_()) {
				itemstack.m_41714_(this.m_7770_());
			}
			this.m_19983_(itemstack);
		}
	}
	
	@Inject(method="getMaxSpeed", at=@At("RETURN"), cancellable=true)
	protected void getMaxSpeed(CallbackInfoReturnable<Double> cir) {
		if(this.m_6095_() != EntityType.f_20469_) {
			return;
		}
		ItemStack itemstack = new ItemStack(Items.f_42449_);
		CompoundTag data = this.getPersistentData();
		if (data.m_128441_("CartItem")) {
			itemstack = ItemStack.m_41712_(data.m_128469_("CartItem"));
		}
		int tier = AdvancedItemUtil.getSpecsUpgradeTier(itemstack, "speed");
		double speed = cir.getReturnValue();
		// Each tier adds half the vanilla value, e.g. tier 2 doubles it.
		cir.setReturnValue(speed*(1.0+0.5*tier));
	}
	
	/**
	 * remap=false keeps the target name getMaxSpeedWithRail exactly as written instead of looking
	 * it up in the mappings.
	 */
	@Inject(method="getMaxSpeedWithRail", at=@At("RETURN"), cancellable=true, remap=false)
	protected void getMaxSpeedWithRail(CallbackInfoReturnable<Double> cir) {
		// Default ceiling; it drops to 0.5 below when the current or next block qualifies.
		double absolutemax = 0.8;
		Vec3 vec3 = this.m_20184_();
		if(this.m_6095_() != EntityType.f_20469_) {
			return;
		}
		ItemStack itemstack = new ItemStack(Items.f_42449_);
		int x = Mth.m_14107_(this.m_20185_());
		int y = Mth.m_14107_(this.m_20186_());
		int z = Mth.m_14107_(this.m_20189_());
		BlockPos pos = new BlockPos(x,y,z);
		// When the block under the floored position carries the f_13034_ tag, that block is
		// examined instead of the cart's own.
		if(this.m_9236_().m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_13034_)) {
			pos = pos.m_7495_();
		}
		
		// Look one block ahead along the dominant horizontal direction of travel
		BlockPos nextpos;
		// Ties, including a cart at rest, fall to the z branch. For example, velocity (0.3, 0,
		// -0.5) has the larger |z| and negative z, so m_122012_() is used.
		if (Math.abs(vec3.f_82479_) > Math.abs(vec3.f_82481_)) {
			nextpos = (vec3.f_82479_ > 0) ? pos.m_122029_() : pos.m_122024_();
		} else {
			nextpos = (vec3.f_82481_ > 0) ? pos.m_122019_() : pos.m_122012_();
		}
		
		
		BlockState state = this.m_9236_().m_8055_(pos); 
		BlockState nextstate = this.m_9236_().m_8055_(nextpos);
		System.out.println(state + " " + nextstate);
		if(AdvancedItemUtil.RailShapeCheck(state) || AdvancedItemUtil.RailShapeCheck(nextstate)){
			absolutemax = 0.5;
		}

		// Any RailBlock shape other than straight EAST_WEST or NORTH_SOUTH also lowers the ceiling
		// to 0.5.
		if(state.m_60734_() instanceof RailBlock) {
			RailBlock railBlock = (RailBlock) state.m_60734_();
			RailShape shape = state.m_61143_(railBlock.m_7978_());
			if(!(shape == RailShape.EAST_WEST || shape == RailShape.NORTH_SOUTH)) {
				absolutemax = 0.5;
			}
		}
		
		
		
		CompoundTag data = this.getPersistentData();
		if (data.m_128441_("CartItem")) {
			itemstack = ItemStack.m_41712_(data.m_128469_("CartItem"));
		}
		int tier = AdvancedItemUtil.getSpecsUpgradeTier(itemstack, "speed");
		// A stored ADVANCED_MINECART counts one tier higher than its recorded speed upgrade.
		if(itemstack.m_150930_(ModItems.ADVANCED_MINECART.get())) {
			tier = tier+1;
		}
		
		double speed = cir.getReturnValue();
		// Each tier adds about a third. For example, 0.4 at tier 2 gives about 0.667, which stays
		// under 0.8. At tier 3 it gives 0.8, and on a curve it is clipped to 0.5.
		double output = speed*(1.0+(0.33333*tier));
		cir.setReturnValue(Math.min(output, absolutemax));
	}
	
}
