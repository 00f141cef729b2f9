// Stand-in for Minecraft's ArrowItem: the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
    public ArrowItem(Properties p) { super(p); }
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) { Arrow a = new Arrow(level, shooter); a.m_36878_(stack); return a; }
}
