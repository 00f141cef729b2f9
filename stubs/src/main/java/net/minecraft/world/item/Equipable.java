// Stand-in for Minecraft's Equipable: the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;

public interface Equipable {
    EquipmentSlot m_40402_();
    default SoundEvent m_150681_() { return SoundEvents.f_11674_; }
}
