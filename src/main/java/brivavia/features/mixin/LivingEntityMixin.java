/*
 * Changes how three mod damage sources are reduced. Before armor, obsidian and echo arrow damage
 * is rescaled and reduced through CombatRules, but never below 40% of the rescaled amount. After
 * magic absorption, amethyst and echo arrow damage keeps at least half the amount the hook
 * receives. The @Shadow stubs only bind to LivingEntity's own methods, so the hooks can call them.
 */
package brivavia.features.mixin;

import brivavia.features.util.ModDamageSources;

import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public class LivingEntityMixin {
	
	@Shadow	
    protected void m_6472_(DamageSource pDamageSource, float pDamageAmount) { }
	@Shadow
    public int m_21230_() {return 0;}
	@Shadow
	public double m_21133_(Attribute pAttribute) {return 0;}
	
	@Inject(method="getDamageAfterArmorAbsorb", 
			at=@At(value="HEAD"),
			cancellable=true)
	private void getDamageAfterArmorAbsorb(DamageSource pDamageSource, float pDamageAmount, CallbackInfoReturnable<Float> cir) {
		// The hook replaces the vanilla result only when this flag is set by the obsidian or echo
		// checks.
		boolean takesOver = false;
		
		if(pDamageSource.m_276093_(ModDamageSources.ARROW_OBSIDIAN)) {
			pDamageAmount *= 1.25f;
			takesOver = true;
		}
		// The checks stack: a source matching both obsidian and echo gets 1.25 × 0.75 = 0.9375.
		if(pDamageSource.m_276093_(ModDamageSources.ARROW_ECHO)) {
			pDamageAmount *= 0.75f;
			takesOver = true;
		}
		if(pDamageSource.m_276093_(ModDamageSources.ARROW_AMETHYST)) {
			pDamageAmount *= 0.75f;
		}
		
		if(takesOver) {
			this.m_6472_(pDamageSource, pDamageAmount);
			// The result is floored at 40% of the scaled amount. For example, obsidian damage of
			// 10 becomes 12.5, so the result is never below 5.0 whatever the armor values are.
			float reduced = CombatRules.m_19272_(pDamageAmount, this.m_21230_(), (float)this.m_21133_(Attributes.f_22285_));
			cir.setReturnValue(Math.max(reduced, pDamageAmount*0.4f));
			cir.cancel();
		}
	}

	@Inject(method="getDamageAfterMagicAbsorb",
			at=@At("RETURN"),
			cancellable=true)
	private void getDamageAfterMagicAbsorb(DamageSource pDamageSource, float pDamageAmount, CallbackInfoReturnable<Float> cir) {
		// At RETURN the vanilla result is already computed. For example, a hook amount of 8
		// reduced to 2 is raised to 4.
		if(pDamageSource.m_276093_(ModDamageSources.ARROW_AMETHYST) || pDamageSource.m_276093_(ModDamageSources.ARROW_ECHO)) {
			cir.setReturnValue(Math.max(cir.getReturnValue(), pDamageAmount*0.5f));
		}
	}
	
}
