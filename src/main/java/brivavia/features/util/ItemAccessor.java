/*
 * Gives read and write access to an arrow's item stack; AdvancedItemUtil.getArrowItem depends on
 * it.
 */
package brivavia.features.util;

import net.minecraft.world.item.ItemStack;

public interface ItemAccessor {

    ItemStack getArrowStack();
    void setArrowStack(ItemStack itemStack);

}
