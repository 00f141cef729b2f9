/*
 * Defines a passive module with no cooldown at tier 1, plus static rules that other code uses to
 * decide which stacks a bundle collects automatically and which player inventory slots are
 * scanned.
 */
package brivavia.features.item.custom.modules;

import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.util.ModTags;

import net.minecraft.world.item.ItemStack;

public class BundlePickupModule extends ModuleItem{

    public BundlePickupModule(Properties properties) {
        super("Auto-Collector", false, false, false, 0, 1, properties);
    }

    /**
     * In normal mode a stack qualifies unless it is an AdvancedBundleItem, carries
     * NO_PICKUPALL_BUNDLE or fails one more item check; in quiver mode only stacks passing isAmmo
     * qualify.
     */
    public static boolean isPickupAll(ItemStack stack, boolean quiver) {
        if(!quiver) {
            return !(stack.m_41720_() instanceof AdvancedBundleItem)
                    && !stack.m_204117_(ModTags.Items.NO_PICKUPALL_BUNDLE)
                    && !stack.m_41720_().m_41472_();
        }  else {
            return QuiverModuleItem.isAmmo(stack);
        }
    }

    // Skips the hotbar (0-8) and the armor/offhand slots (36-40)
    public static boolean isValidSlot(int i) {
        // Example: slot 8 fails here, 20 passes, 38 lies in 36-40 and fails, 41 passes.
        if(i < 9) return false;
        else return i < 36 || i > 40;
    }
}
