// Stand-in for Minecraft's ArmorItem: the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item implements Equipable {
    private final ArmorMaterial material;
    private final Type type;
    /**
     * Unlike Minecraft, durability is not defaulted from the material and type.
     */
    public ArmorItem(ArmorMaterial material, Type type, Properties p) { super(p); this.material = material; this.type = type; }
    public ArmorMaterial m_40401_() { return material; }
    public EquipmentSlot m_40402_() { return type.slot; }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);
        private final EquipmentSlot slot;
        Type(EquipmentSlot slot) { this.slot = slot; }
    }
}
