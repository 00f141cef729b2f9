/*
 * Swaps the damage source an arrow produces for one chosen by the arrow's AdvancedArrowItem.
 */
package brivavia.features.mixin;

import brivavia.features.item.custom.arrows.AdvancedArrowItem;
import brivavia.features.util.AdvancedItemUtil;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = DamageSources.class)
public class DamageSourcesMixin {

    /**
     * Runs at RETURN and overrides only when AdvancedItemUtil.getArrowItem yields an
     * AdvancedArrowItem stack; otherwise the target's source is returned unchanged. The item's
     * getDamageSource receives both the arrow and the shooter.
     */
    @Inject(method = "arrow", at = @At("RETURN"), cancellable = true)
    private void arrow(AbstractArrow pArrow, Entity pShooter, CallbackInfoReturnable<DamageSource> cir) {
        if (AdvancedItemUtil.getArrowItem(pArrow).m_41720_() instanceof AdvancedArrowItem arrowItem) {
            cir.setReturnValue(arrowItem.getDamageSource(pArrow, pShooter));
        }
    }
}
