/*
 * Adds a horseshoe slot to horse, donkey and mule inventory menus, and takes over shift-click
 * moves so stacks can reach that slot. The constructor hook appends a slot on container index 2
 * and moves it to menu index 2. functionalfeatures$newMoveStack, reached from both the
 * quickMoveStack inject and the m_7648_ override, then tries menu slots 2, 1 and 0 in that order
 * for stacks coming from the player side.
 */
package brivavia.features.mixin;

import brivavia.features.item.custom.HorseshoeItem;

import net.minecraft.world.Container;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.world.inventory.HorseInventoryMenu")
public class HorseInventoryMixin extends AbstractContainerMenu {

    @Final @Shadow private Container f_39653_;
    @Final @Shadow private AbstractHorse f_39654_;
    @Shadow private boolean m_150577_(AbstractHorse pHorse) { return false; }

    protected HorseInventoryMixin(@Nullable MenuType<?> pMenuType, int pContainerId) {
        super(pMenuType, pContainerId);
    }

    // Adds the horseshoe slot (container slot 2) for horses, donkeys and mules
    @Inject(method = "<init>", at = @At("RETURN"))
    private void addShoeSlot(int pContainerId, Inventory pPlayerInventory, Container pHorseContainer, AbstractHorse pHorse, CallbackInfo callback) {
        if(pHorse instanceof Horse || pHorse instanceof Donkey || pHorse instanceof Mule) {
            // Drawn at (8, 54), the slot takes only HorseshoeItem stacks, and only while its
            // m_6657_() is false.
            this.m_38897_(new Slot(pHorseContainer, 2, 8, 54) {
                @Override
                public boolean m_5857_(@NotNull ItemStack stack) {
                    return stack.m_41720_() instanceof HorseshoeItem && !this.m_6657_();
                }

                public boolean m_6659_() {
                    return true;
                }
            });
            // Menu index 2, ahead of the chest and player slots, where quickMoveStack looks for it.
            this.f_38839_.add(2, this.f_38839_.remove(this.f_38839_.size() - 1));
            // The insert shifts every later slot one place, so each slot's f_40219_ is reset to
            // its list position; e.g. the slot that sat at index 2 is now at 3.
            for (int k = 0; k < this.f_38839_.size(); k++) this.f_38839_.get(k).f_40219_ = k;
        }
    }

    /**
     * Cancels at HEAD, so the target's own quick-move never runs.
     */
    @Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
    public void quickMoveStack(Player pPlayer, int pIndex, CallbackInfoReturnable<ItemStack> callback) {
        callback.setReturnValue(functionalfeatures$newMoveStack(pPlayer, pIndex));
    }

    @Unique
    public ItemStack functionalfeatures$newMoveStack(Player pPlayer, int pIndex) {
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = f_38839_.get(pIndex);
        if (slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();
            // Indices below i, the m_6643_ value of the horse container, are moved into the range
            // from i to the end of the slot list with the true flag. Anything else tries slots 2,
            // 1 and 0 in turn.
            int i = this.f_39653_.m_6643_();
            if (pIndex < i) {
                if (!this.m_38903_(itemstack1, i, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.m_38853_(2).m_5857_(itemstack1) && !this.m_38853_(2).m_6657_()) {
                if (!this.m_38903_(itemstack1, 2, 3, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.m_38853_(1).m_5857_(itemstack1) && !this.m_38853_(1).m_6657_()) {
                if (!this.m_38903_(itemstack1, 1, 2, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.m_38853_(0).m_5857_(itemstack1)) {
                if (!this.m_38903_(itemstack1, 0, 1, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (i <= 2 || !this.m_38903_(itemstack1, 2, i, false)) {
                int j = i + 27;
                int k = j + 9;
                if (pIndex >= j && pIndex < k) {
                    if (!this.m_38903_(itemstack1, i, j, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (pIndex >= i && pIndex < j) {
                    if (!this.m_38903_(itemstack1, j, k, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (!this.m_38903_(itemstack1, j, j, false)) {
                    return ItemStack.f_41583_;
                }

                // This path always returns the empty stack, so the slot update below is skipped
                // for it.
                return ItemStack.f_41583_;
            }

            // A source stack now passing m_41619_ has its slot set to ItemStack.f_41583_;
            // otherwise m_6654_ is called on the slot. The copy taken before the move is what gets
            // returned.
            if (itemstack1.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        return itemstack;
    }

    /**
     * Sends the menu's own override through the same move logic, so both entry points behave
     * alike.
     */
    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player pPlayer, int pIndex) {
        return functionalfeatures$newMoveStack(pPlayer, pIndex);
    }

    /**
     * The menu stays open only while the horse is alive and within 8 blocks of the player.
     */
    @Override
    public boolean m_6875_(@NotNull Player pPlayer) {
        // The container's m_6542_ check runs first and short-circuits; all three conditions must
        // hold.
        return this.f_39653_.m_6542_(pPlayer) && this.f_39654_.m_6084_() && this.f_39654_.m_20270_(pPlayer) < 8.0F;
    }
}
