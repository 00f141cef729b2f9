/*
 * A passive module that replaces the base upgradable-tag check with the armor tag, so any armor
 * item can carry it.
 */
package brivavia.features.item.custom.modules;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.Tags;

public class PiglinModule extends ModuleItem{

    public PiglinModule(Properties properties) {
        super("Golden Trinket", false, false, false, 0, 1, properties);
    }

    @Override
    public boolean CanApply(ItemStack itemstack, ItemStack modstack) {
        return itemstack.m_204117_(Tags.Items.ARMORS);
    }
}
