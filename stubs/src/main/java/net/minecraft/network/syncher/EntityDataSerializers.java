// Stand-in for Minecraft's EntityDataSerializers: the serializer this mod names (item stacks).
package net.minecraft.network.syncher;

import net.minecraft.world.item.ItemStack;

public class EntityDataSerializers {
    public static final EntityDataSerializer<ItemStack> f_135033_ = ItemStack::m_41777_;
}
