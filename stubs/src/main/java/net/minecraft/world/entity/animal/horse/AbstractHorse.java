// Stand-in for Minecraft's AbstractHorse: the members this mod calls.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends LivingEntity {
    protected SimpleContainer f_30520_;
    private boolean saddled;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); createInventory(); }

    public int m_7488_() { return 2; }
    // Makes the inventory at the current size, keeping what fits from the old one.
    protected void createInventory() {
        SimpleContainer old = f_30520_;
        f_30520_ = new SimpleContainer(m_7488_());
        if (old != null) for (int i = 0; i < Math.min(old.m_6643_(), f_30520_.m_6643_()); i++) f_30520_.m_6836_(i, old.m_8020_(i));
        m_7493_();
    }
    protected void m_7493_() { saddled = !f_30520_.m_8020_(0).m_41619_(); }
    /**
     * Omits the tamed check the game makes.
     */
    public boolean m_6741_() { return m_6084_() && !m_6162_(); }
    public boolean m_7482_() { return false; }
    protected float m_245547_(Player player) { return (float) m_21133_(Attributes.MOVEMENT_SPEED); }
    // Host part: the speed a riding player moves this horse at, read through the ridden-speed hook.
    public float riddenSpeed(Player player) { return m_245547_(player); }

    @Override public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (!f_30520_.m_8020_(0).m_41619_()) tag.m_128365_("SaddleItem", f_30520_.m_8020_(0).m_41739_(new CompoundTag()));
        // Written for every horse kind; in the game only Horse saves ArmorItem, and the llama
        // saves slot 1 as DecorItem.
        if (f_30520_.m_6643_() > 1 && !f_30520_.m_8020_(1).m_41619_()) tag.m_128365_("ArmorItem", f_30520_.m_8020_(1).m_41739_(new CompoundTag()));
    }
    @Override public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128425_("SaddleItem", 10)) f_30520_.m_6836_(0, ItemStack.m_41712_(tag.m_128469_("SaddleItem")));
        if (tag.m_128425_("ArmorItem", 10) && f_30520_.m_6643_() > 1) f_30520_.m_6836_(1, ItemStack.m_41712_(tag.m_128469_("ArmorItem")));
        m_7493_();
    }
}
