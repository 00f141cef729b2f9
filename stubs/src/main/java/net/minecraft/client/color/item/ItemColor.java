// Stand-in for Minecraft's ItemColor: a tint per stack and layer.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ItemColor {
    int m_92671_(ItemStack stack, int layer);
}
