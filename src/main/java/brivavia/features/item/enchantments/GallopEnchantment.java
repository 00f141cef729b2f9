/*
 * Horseshoe enchantment read by SpurModuleItem, where each level adds 50 to the effect duration.
 */
package brivavia.features.item.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;

public class GallopEnchantment extends Enchantment {
    protected GallopEnchantment() {
        super(Rarity.UNCOMMON, ModEnchantments.HORSESHOE_TYPE, EquipmentSlot.values());
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 10 and level 2 gives 15; m_6175_ adds 20 to these.
        return 5 * (1 + level);
    }

    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }

    @Override
    public int m_6586_() {
        return 2;
    }

}
