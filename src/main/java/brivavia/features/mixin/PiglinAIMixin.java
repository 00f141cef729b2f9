/*
 * Hooks two piglin behaviours. isWearingGold is forced true when any stack returned by the
 * entity's m_6168_() carries the gold trinket module. Barter stacks in the PIGLIN_SPECIAL tag
 * trigger a call to the shadowed m_34860_ with items from Tweaks.getBarterResponseItems.
 */
package brivavia.features.mixin;

import java.util.List;

import brivavia.features.item.ModItems;
import brivavia.features.util.ModTags;
import brivavia.features.util.ModuleUtil;
import brivavia.features.util.Tweaks;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PiglinAi.class)
public class PiglinAIMixin {
	
	@Shadow
    private static void m_34860_(Piglin pPiglin, List<ItemStack> pStacks) {}
	
    /**
     * The hook runs at RETURN, so it can only turn a false result into true; it never forces
     * false.
     */
    @Inject(method="isWearingGold", 
            at=@At("RETURN"), 
            cancellable=true)
    private static void isWearingGold(LivingEntity pLivingEntity, CallbackInfoReturnable<Boolean> callback) {
        boolean hasTrinket = false;
        // The loop does not stop at the first match, but any single matching stack is enough.
        for(ItemStack itemstack : pLivingEntity.m_6168_()) {
        	if(ModuleUtil.hasModule(itemstack, ModItems.GOLD_TRINKET_MODULE.get())) {
        		hasTrinket = true;
        	}
        }
        if(hasTrinket) {
        	callback.setReturnValue(true);
        }	
    }
    
    /**
     * Not cancellable, so the target method's own body still runs after this hook.
     */
    @Inject(method="stopHoldingOffHandItem",
    		at=@At("HEAD"))
    private static void stopHoldingOffHandItem(Piglin pPiglin, boolean pShouldBarter, CallbackInfo ci) {
         ItemStack itemstack = pPiglin.m_21120_(InteractionHand.OFF_HAND);
         if(pShouldBarter && itemstack.m_204117_(ModTags.Items.PIGLIN_SPECIAL)) {
        	 // Only a barter with stacks in the PIGLIN_SPECIAL tag gets the Tweaks response items
        	 // instead of the normal handling.
        	 m_34860_(pPiglin, Tweaks.getBarterResponseItems(pPiglin));
         }
    }
	
}
