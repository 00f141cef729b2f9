// Stand-in for Minecraft's ArmorMaterial: the members this mod calls.
package net.minecraft.world.item;

public interface ArmorMaterial {
    String m_6082_();
}
