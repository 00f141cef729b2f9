/*
 * Horseshoe enchantment with the same numbers as Gallop: m_6586_ returns 2, m_6183_ returns
 * 5*(1+level) and m_6175_ adds 20 to it.
 */
package brivavia.features.item.enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;

public class PranceEnchantment extends Enchantment {
    protected PranceEnchantment() {
        super(Rarity.UNCOMMON, ModEnchantments.HORSESHOE_TYPE, EquipmentSlot.values());
    }

    @Override
    public int m_6586_() {
        return 2;
    }

    @Override
    public int m_6183_(int level) {
        // Level 2 gives 15 here and 35 from m_6175_.
        return 5 * (1 + level);
    }

    @Override
    public int m_6175_(int level) {
        return this.m_6183_(level) + 20;
    }
}
