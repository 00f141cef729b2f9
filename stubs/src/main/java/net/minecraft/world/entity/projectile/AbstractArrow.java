// Stand-in for Minecraft's AbstractArrow: the members this mod calls.
package net.minecraft.world.entity.projectile;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
    protected boolean f_36703_;
    private Entity owner;
    private double baseDamage = 2.0D;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) { this(type, level); m_6034_(x, y, z); }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, shooter.m_20185_(), shooter.m_20186_() + shooter.m_6095_().height() * 0.85 - 0.1, shooter.m_20189_(), level);
        m_5602_(shooter);
    }

    public Entity m_19749_() { return owner; }
    public void m_5602_(Entity owner) { this.owner = owner; }
    protected abstract ItemStack m_7941_();
    protected float m_6882_() { return 0.6F; }
    protected void m_7761_(LivingEntity target) { }
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) { m_20256_(new Vec3(x, y, z).m_82541_().m_82490_(velocity)); }

    // One flight step: stops in a solid block, hurts the first entity in its path, else moves and slows (in water by m_6882_).
    @Override public void m_8119_() {
        super.m_8119_();
        if (f_36703_) return;
        Vec3 motion = m_20184_();
        Vec3 to = m_20182_().m_82549_(motion);
        BlockPos pos = new BlockPos(Mth.m_14107_(to.f_82479_), Mth.m_14107_(to.f_82480_), Mth.m_14107_(to.f_82481_));
        BlockState state = m_9236_().m_8055_(pos);
        // Only the block at the step's end is checked; the game ray-traces the whole step.
        if (!state.m_60795_() && state.m_60819_().m_76178_()) { m_8060_(new BlockHitResult(to, face(motion), pos, false)); return; }
        AABB path = m_20191_().m_82363_(motion.f_82479_, motion.f_82480_, motion.f_82481_).m_82400_(1.0D);
        List<Entity> hits = m_9236_().m_6443_(Entity.class, path, e -> e != this && e != owner && e.m_6084_() && !(e instanceof AbstractArrow));
        // Takes the first entity the level lists; the game takes the nearest along the path.
        if (!hits.isEmpty()) { m_5790_(new EntityHitResult(hits.get(0))); return; }
        m_146884_(to);
        float inertia = m_20069_() ? m_6882_() : 0.99F;
        m_20256_(motion.m_82490_(inertia).m_82520_(0.0D, -0.05D, 0.0D));
    }
    private static Direction face(Vec3 m) { // the face hit: against the strongest axis of motion
        double x = Math.abs(m.f_82479_), y = Math.abs(m.f_82480_), z = Math.abs(m.f_82481_);
        return y >= x && y >= z ? (m.f_82480_ > 0 ? Direction.DOWN : Direction.UP) : x >= z ? (m.f_82479_ > 0 ? Direction.WEST : Direction.EAST) : (m.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH);
    }
    protected void m_8060_(BlockHitResult hit) { m_146884_(hit.m_82450_()); m_20256_(Vec3.f_82478_); f_36703_ = true; }
    protected void m_5790_(EntityHitResult hit) {
        Entity target = hit.m_82443_();
        // No critical bonus, fire or knockback, unlike the game's arrow.
        int damage = (int) Math.ceil(Math.min(m_20184_().m_82553_() * baseDamage, Integer.MAX_VALUE));
        DamageSource source = m_269291_().m_269418_(this, owner == null ? this : owner);
        if (target.m_6469_(source, (float) damage)) {
            if (target instanceof LivingEntity living) m_7761_(living);
            m_146870_();
        } else {
            m_20256_(m_20184_().m_82490_(-0.1D));
        }
    }
    // Host part: a player touching the arrow in the ground picks up m_7941_.
    public void m_6123_(Player player) {
        if (m_9236_().f_46443_ || !f_36703_ || m_213877_()) return;
        // Ignores the pickup setting and shake time the game checks.
        if (player.m_150110_().f_35937_ || player.m_150109_().m_36054_(m_7941_())) m_146870_();
    }
}
