/*
 * Gives the horse's SimpleContainer one extra slot and persists the stack at container index 2
 * under the "ShoeItem" save key. Saving copies that stack into a field and into the tag. Loading
 * puts it back into index 2 before the target's own load code runs, then calls m_7493_.
 */
package brivavia.features.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.world.entity.animal.horse.AbstractHorse")
public abstract class AbstractHorseMixin {

    @Unique private ItemStack functionalfeatures$ShoeItem;
    @Shadow protected SimpleContainer f_30520_;
    @Shadow protected void m_7493_() { }
    @Shadow protected abstract float m_245547_(Player pPlayer);

    /**
     * Runs at RETURN, so whatever size the target computes grows by one, e.g. a computed 2 becomes
     * 3, which makes index 2 valid.
     */
    @Inject(method = "getInventorySize", at = @At("RETURN"), cancellable = true)
    private void getInventorySize(CallbackInfoReturnable<Integer> cir) {
        cir.setReturnValue(cir.getReturnValue() + 1);
    }

    // Inventory slot 2 holds the horseshoe
    @Inject(method = "addAdditionalSaveData", at = @At("HEAD"))
    public void addAdditionalSaveData(CompoundTag pCompound, CallbackInfo ci) {
        // A slot-2 stack is written only when its m_41619_() is false, so a horse without one
        // saves no ShoeItem key, and its load skips the restore.
        if (!this.f_30520_.m_8020_(2).m_41619_()) {
            this.functionalfeatures$ShoeItem = this.f_30520_.m_8020_(2);
            pCompound.m_128365_("ShoeItem", this.functionalfeatures$ShoeItem.m_41739_(new CompoundTag()));
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("HEAD"))
    public void readAdditionalSaveData(CompoundTag pCompound, CallbackInfo ci) {
        if (pCompound.m_128425_("ShoeItem", 10)) {
            this.functionalfeatures$ShoeItem = ItemStack.m_41712_(pCompound.m_128469_("ShoeItem"));
            this.f_30520_.m_6836_(2, this.functionalfeatures$ShoeItem);
        }
        // Called whether or not a ShoeItem tag was present.
        this.m_7493_();
    }

}
