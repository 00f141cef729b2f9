// Stand-in for Minecraft's ThrownPotion: the members this mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ThrownPotion extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private Entity owner;

    public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) { super(type, level); }
    public ThrownPotion(Level level, LivingEntity shooter) {
        this(EntityType.POTION, level);
        m_6034_(shooter.m_20185_(), shooter.m_20186_() + shooter.m_6095_().height() * 0.85 - 0.1, shooter.m_20189_());
        owner = shooter;
    }
    public ItemStack m_7846_() { return item; }
    public void m_37446_(ItemStack stack) { this.item = stack.m_41777_(); }
    public Entity m_19749_() { return owner; }
    /**
     * Inaccuracy is ignored and no rotation is set; Minecraft adds random spread scaled by it and
     * turns the entity to face its motion.
     */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) { m_20256_(new Vec3(x, y, z).m_82541_().m_82490_(velocity)); }
    public void m_37251_(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
        double rad = Math.PI / 180.0;
        double x = -Math.sin(yRot * rad) * Math.cos(xRot * rad), y = -Math.sin((xRot + zOffset) * rad), z = Math.cos(yRot * rad) * Math.cos(xRot * rad);
        m_6686_(x, y, z, velocity, inaccuracy);
        Vec3 sm = shooter.m_20184_();
        m_20256_(m_20184_().m_82520_(sm.f_82479_, 0.0D, sm.f_82481_));
    }
}
