// Stand-in for Minecraft's SmithingTransformRecipe: the members this mod's SmithingMixin uses.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class SmithingTransformRecipe {
    final Ingredient f_265949_;
    final Ingredient f_265888_;
    final Ingredient f_265907_;

    public SmithingTransformRecipe(Ingredient template, Ingredient base, Ingredient addition) { this.f_265949_ = template; this.f_265888_ = base; this.f_265907_ = addition; }
    public boolean m_5818_(Container c) { return f_265949_.test(c.m_8020_(0)) && f_265888_.test(c.m_8020_(1)) && f_265907_.test(c.m_8020_(2)); }
    // Slot 0 template, 1 base, 2 addition; the result is a copy of the base when all three match.
    public ItemStack m_5874_(Container c, RegistryAccess access) {
        ItemStack result = m_5818_(c) ? c.m_8020_(1).m_41777_() : ItemStack.f_41583_;
        return result;
    }
}
