// Stand-in for Minecraft's ElytraItem: the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ElytraItem extends Item implements Equipable {
    public ElytraItem(Properties p) { super(p); }
    public EquipmentSlot m_40402_() { return EquipmentSlot.CHEST; }
}
