// Stand-in for Minecraft's ProjectileWeaponItem: the members this mod calls.
package net.minecraft.world.item;

import java.util.function.Predicate;

public abstract class ProjectileWeaponItem extends Item {
    /**
     * Tests instanceof ArrowItem; Minecraft tests the arrows item tag.
     */
    public static final Predicate<ItemStack> f_43005_ = s -> s.m_41720_() instanceof ArrowItem;
    public static final Predicate<ItemStack> f_43006_ = f_43005_.or(s -> s.m_150930_(Items.f_42688_));
    public ProjectileWeaponItem(Properties p) { super(p); }
    public abstract Predicate<ItemStack> m_6442_();
}
