// Stand-in for Minecraft's MobEffect: the members this mod calls.
package net.minecraft.world.effect;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final boolean beneficial, instantenous;
    private final int color;

    public MobEffect(boolean beneficial, int color, boolean instantenous) { this.beneficial = beneficial; this.color = color; this.instantenous = instantenous; }
    public boolean m_8093_() { return instantenous; }
    public int m_19484_() { return color; }
    public void m_19461_(Entity source, Entity indirectSource, LivingEntity target, int amplifier, double health) {
        // Here every beneficial effect heals and every other one lowers health directly; Minecraft
        // does this only for instant health and harm, as rounded amounts, and deals harm as magic
        // damage.
        if (beneficial) target.m_5634_((float) ((4 << amplifier) * health));
        else target.m_21153_(target.m_21223_() - (float) ((6 << amplifier) * health));
    }
    public String m_19481_() { return "effect." + net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getKey(this).toString().replace(':', '.'); }
    @Override public String toString() { return String.valueOf(net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getKey(this)); }
}
