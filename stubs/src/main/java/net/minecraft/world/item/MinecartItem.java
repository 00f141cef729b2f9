// Stand-in for Minecraft's MinecartItem: the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.vehicle.AbstractMinecart;

public class MinecartItem extends Item {
    final AbstractMinecart.Type f_42935_;
    public MinecartItem(AbstractMinecart.Type type, Properties p) { super(p); this.f_42935_ = type; }
}
