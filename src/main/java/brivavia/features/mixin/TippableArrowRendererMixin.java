/*
 * Mixin into the vanilla tipped-arrow renderer. Before the vanilla texture lookup runs, it finds
 * which item the arrow came from; when that item is an AdvancedArrowItem, it returns that item's
 * texture and skips the vanilla body.
 */
package brivavia.features.mixin;

import brivavia.features.item.custom.arrows.AdvancedArrowItem;
import brivavia.features.util.AdvancedItemUtil;

import net.minecraft.client.renderer.entity.TippableArrowRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.Arrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Arrows fired as a custom arrow are drawn with that item's texture.
 */
@Mixin(TippableArrowRenderer.class)
public class TippableArrowRendererMixin {

    /**
     * At HEAD and cancellable, setting a return value ends the method there. Otherwise vanilla
     * goes on to pick its plain or tipped texture.
     */
    @Inject(method = "getTextureLocation", at = @At("HEAD"), cancellable = true)
    private void getTextureLocation(Arrow pEntity, CallbackInfoReturnable<ResourceLocation> cir) {
        if (AdvancedItemUtil.getArrowItem(pEntity).m_41720_() instanceof AdvancedArrowItem arrowItem) {
            cir.setReturnValue(arrowItem.getTextureLocation(pEntity));
        }
    }
}
