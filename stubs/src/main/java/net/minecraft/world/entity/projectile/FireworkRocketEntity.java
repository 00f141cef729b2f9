// Stand-in for Minecraft's FireworkRocketEntity: the members this mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FireworkRocketEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private LivingEntity attachedToEntity;
    private int life, lifetime = 16;

    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, Level level) { super(type, level); }
    public FireworkRocketEntity(Level level, ItemStack stack, LivingEntity attachedTo) {
        this(EntityType.FIREWORK_ROCKET, level);
        m_6034_(attachedTo.m_20185_(), attachedTo.m_20186_(), attachedTo.m_20189_());
        this.item = stack.m_41777_();
        this.attachedToEntity = attachedTo;
        CompoundTag tag = stack.m_41783_();
        int flight = tag != null ? tag.m_128469_("Fireworks").m_128451_("Flight") : 0;
        // This lifetime is fixed: Flight 1 gives 10 * 2 + 6 = 26 ticks. Minecraft adds two random
        // amounts, 0–5 and 0–6, in place of the fixed 6.
        this.lifetime = 10 * (1 + flight) + 6;
    }
    public ItemStack m_7846_() { return item; }
    public LivingEntity attachedTo() { return attachedToEntity; }
    // Boosts a gliding entity it is attached to along its motion each tick, then burns out.
    @Override public void m_8119_() {
        super.m_8119_();
        if (attachedToEntity != null) {
            if (attachedToEntity.m_21255_()) {
                Vec3 v = attachedToEntity.m_20184_(), dir = v.m_82541_();
                attachedToEntity.m_20256_(v.m_82549_(dir.m_82490_(0.1D).m_82549_(dir.m_82490_(1.5D).m_82546_(v).m_82490_(0.5D))));
            }
            m_6034_(attachedToEntity.m_20185_(), attachedToEntity.m_20186_(), attachedToEntity.m_20189_());
        }
        // The rocket is only removed at the end; it does not explode.
        if (++life >= lifetime) m_146870_();
    }
}
