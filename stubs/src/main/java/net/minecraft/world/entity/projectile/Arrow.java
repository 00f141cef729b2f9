// Stand-in for Minecraft's Arrow: the members this mod calls.
package net.minecraft.world.entity.projectile;

import com.google.common.collect.Sets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;

/**
 * Averages each effect's colour with equal weight, whereas Minecraft's potion colour mix weights
 * each effect by its amplifier and skips hidden effects.
 */
public class Arrow extends AbstractArrow {
    private Potion f_36855_ = Potions.f_43598_;
    private final Set<MobEffectInstance> f_36852_ = Sets.newHashSet();
    private boolean f_36853_;
    private int color = -1;

    public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }
    public Arrow(Level level, double x, double y, double z) { super(EntityType.ARROW, x, y, z, level); }
    public Arrow(Level level, LivingEntity shooter) { super(EntityType.ARROW, shooter, level); }

    public void m_36878_(ItemStack stack) {
        if (stack.m_150930_(Items.f_42738_)) {
            f_36855_ = PotionUtils.m_43579_(stack);
            f_36852_.clear();
            List<MobEffectInstance> base = f_36855_.m_43488_();
            for (MobEffectInstance e : PotionUtils.m_43547_(stack)) if (!base.contains(e)) f_36852_.add(new MobEffectInstance(e));
            CompoundTag tag = stack.m_41783_();
            if (tag != null && tag.m_128425_("CustomPotionColor", 99)) { f_36853_ = true; color = tag.m_128451_("CustomPotionColor"); }
            else updateColor();
        } else if (stack.m_150930_(Items.f_42412_)) {
            f_36855_ = Potions.f_43598_; f_36852_.clear(); f_36853_ = false; color = -1;
        }
    }
    private void updateColor() {
        f_36853_ = false;
        List<MobEffectInstance> all = new ArrayList<>(f_36855_.m_43488_()); all.addAll(f_36852_);
        if (all.isEmpty()) { color = -1; return; }
        int r = 0, g = 0, b = 0;
        for (MobEffectInstance e : all) { int c = e.m_19544_().m_19484_(); r += c >> 16 & 255; g += c >> 8 & 255; b += c & 255; }
        color = (r / all.size()) << 16 | (g / all.size()) << 8 | (b / all.size());
    }
    public int m_36889_() { return color; }

    @Override protected void m_8097_() { super.m_8097_(); }
    /**
     * Only the base tick runs here; Minecraft's Arrow also shows effect particles and drops its
     * effects after 600 ticks stuck in the ground.
     */
    @Override public void m_8119_() { super.m_8119_(); }
    @Override protected ItemStack m_7941_() {
        if (f_36852_.isEmpty() && f_36855_ == Potions.f_43598_) return new ItemStack(Items.f_42412_);
        ItemStack stack = new ItemStack(Items.f_42738_);
        PotionUtils.m_43549_(stack, f_36855_);
        PotionUtils.m_43552_(stack, f_36852_);
        if (f_36853_) stack.m_41784_().m_128405_("CustomPotionColor", m_36889_());
        return stack;
    }
    @Override protected void m_7761_(LivingEntity target) {
        for (MobEffectInstance e : f_36855_.m_43488_()) target.m_7292_(new MobEffectInstance(e.m_19544_(), Math.max(e.m_19557_() / 8, 1), e.m_19564_(), e.m_19571_(), e.m_19572_()));
        for (MobEffectInstance e : f_36852_) target.m_7292_(new MobEffectInstance(e));
    }
}
