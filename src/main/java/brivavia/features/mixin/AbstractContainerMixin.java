/*
 * Extends a PICKUP_ALL click so that items from the menu's slots are pulled into the stack
 * returned by m_142621_. This only happens when that stack is an AdvancedBundleItem fitted with
 * the pickup module, and it runs after the target's own click handling finishes. doClick first
 * matches slot stacks against the bundle's current content list. If nothing matched, it then takes
 * any slot that BundlePickupModule accepts, passing the quiver module flag on to isPickupAll. The
 * scan stops as soon as AdvancedItemUtil reports the bundle full.
 */
package brivavia.features.mixin;

import java.util.List;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.item.custom.modules.BundlePickupModule;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModuleUtil;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMixin {

    @Final
    @Shadow public NonNullList<Slot> f_38839_;

    @Shadow
    public abstract ItemStack m_142621_();

    @Inject(method = "doClick", at = @At("TAIL"))
    protected void doClick(int pSlotId, int pButton, ClickType pClickType, Player pPlayer, CallbackInfo ci) {
        // Negative slot ids and every other click type leave the target's result untouched.
        if (pClickType != ClickType.PICKUP_ALL || pSlotId < 0) return;
        ItemStack bundle = this.m_142621_();
        if (!(bundle.m_41720_() instanceof AdvancedBundleItem && ModuleUtil.hasModule(bundle, ModItems.PICKUP_MODULE.get()))) return;
        // Button 0 scans from index 0 upward; any other button starts at the last slot and steps
        // down, e.g. with 46 slots the order is 45, 44, ... 0. The inner loop's bounds check ends
        // either direction.
        int l1 = pButton == 0 ? 0 : this.f_38839_.size() - 1;
        int k2 = pButton == 0 ? 1 : -1;
        boolean match = false;
        boolean quiver = ModuleUtil.hasModule(bundle, ModItems.QUIVER_MODULE.get());

        List<ItemStack> contents = AdvancedBundleItem.getContentList(bundle);

        // First pass collects items matching the bundle's contents; the second pass, if nothing matched, takes any pickable item
        for (int l2 = 0; l2 < 2; ++l2) {
            for (int l3 = l1; l3 >= 0 && l3 < this.f_38839_.size(); l3 += k2) {
                Slot slot = this.f_38839_.get(l3);
                ItemStack stack = slot.m_7993_();
                if (BundlePickupModule.isPickupAll(stack, quiver) && BundlePickupModule.isValidSlot(slot.getSlotIndex())) {
                    // Pass two takes this branch only when pass one matched nothing; each
                    // qualifying slot then gets a single tryAdd. If pass one did match, pass two
                    // runs the matching branch again.
                    if(l2 == 1 && !match) {
                        AdvancedBundleItem.tryAdd(bundle, slot.m_7993_());
                    } else {
                        for (var content:contents) {
                            System.out.println(content);
                            // A slot stack that passes m_150942_ against a content entry is added
                            // over and over until tryAdd returns false, and then the content
                            // search for this slot stops.
                            if(ItemStack.m_150942_(stack, content)) {
                                boolean repeat = true;
                                match = true;
                                while(repeat) {
                                    repeat = AdvancedBundleItem.tryAdd(bundle, stack);
                                }
                                break;
                            }
                        }
                    }
                }
                // Checked after every slot, including skipped ones, so a full bundle ends both
                // passes at once.
                if(AdvancedItemUtil.getFull(bundle)) {
                    return;
                }
            }
        }
    }
}
