/*
 * An item holding two fixed integer levels, one for speed and one for jump, that callers read back
 * through the getters. It also opts into enchanting: the enchantability override returns true for
 * any stack, table enchanting is limited to a fixed set, and the enchantment value is a constant
 * 10.
 */
package brivavia.features.item.custom;

import brivavia.features.item.enchantments.ModEnchantments;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

import org.jetbrains.annotations.NotNull;

public class HorseshoeItem extends Item {
    private final int levelSpeed;
    private final int levelJump;
    public HorseshoeItem(int levelSpeed, int levelJump, Properties pProperties) {
        super(pProperties);
        this.levelSpeed = levelSpeed;
        this.levelJump = levelJump;
    }

    public int getLevelSpeed() {
        return this.levelSpeed;
    }
    public int getLevelJump() {
        return this.levelJump;
    }

    @Override
    public boolean m_8120_(@NotNull ItemStack pStack) {
        return true;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Accepted when the enchantment's category field equals the mod's horseshoe type, or when
        // it is one of four specific constants from Enchantments. Any other enchantment is refused
        // at the table.
        return enchantment.f_44672_ == ModEnchantments.HORSESHOE_TYPE || enchantment == Enchantments.f_44967_ || enchantment == Enchantments.f_44974_ || enchantment == Enchantments.f_44986_ || enchantment == Enchantments.f_44962_;
    }

    @Override
    public int getEnchantmentValue(ItemStack stack) {
        return 10;
    }
}
