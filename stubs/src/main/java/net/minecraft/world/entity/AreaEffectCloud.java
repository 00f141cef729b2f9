// Stand-in for Minecraft's AreaEffectCloud: the members this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Nothing here ticks beyond Entity's counter, so unlike Minecraft's cloud it never applies
 * effects, shrinks or expires.
 */
public class AreaEffectCloud extends Entity {
    private float radius = 3.0F;
    private LivingEntity owner;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) { super(type, level); }
    public AreaEffectCloud(Level level, double x, double y, double z) { this(EntityType.AREA_EFFECT_CLOUD, level); m_6034_(x, y, z); }
    public float m_19743_() { return radius; }
    public void m_19712_(float radius) { this.radius = radius; }
    public LivingEntity m_19749_() { return owner; }
    public void m_19718_(LivingEntity owner) { this.owner = owner; }
    @Override public net.minecraft.world.phys.AABB m_20191_() { return new net.minecraft.world.phys.AABB(m_20185_() - radius, m_20186_(), m_20189_() - radius, m_20185_() + radius, m_20186_() + 0.5, m_20189_() + radius); }
}
