// Stand-in for Minecraft's AbstractChestedHorse: the members this mod calls.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractChestedHorse extends AbstractHorse {
    private boolean chest;

    protected AbstractChestedHorse(EntityType<? extends AbstractChestedHorse> type, Level level) { super(type, level); }

    public boolean m_30502_() { return chest; }
    /**
     * Rebuilds the inventory when the flag changes; the game's setter only stores the flag and
     * callers rebuild the inventory themselves.
     */
    public void m_30504_(boolean chest) { if (this.chest != chest) { this.chest = chest; createInventory(); } }
    public int m_7488_() { return chest ? super.m_7488_() + 3 * getInventoryColumns() : super.m_7488_(); }
    public int getInventoryColumns() { return 5; }

    @Override public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("ChestedHorse", chest);
        if (chest) {
            ListTag items = new ListTag();
            for (int i = 2; i < f_30520_.m_6643_(); i++) {
                ItemStack stack = f_30520_.m_8020_(i);
                if (!stack.m_41619_()) { CompoundTag t = stack.m_41739_(new CompoundTag()); t.m_128405_("Slot", i); items.add(t); }
            }
            tag.m_128365_("Items", items);
        }
    }
    @Override public void m_7378_(CompoundTag tag) {
        m_30504_(tag.m_128471_("ChestedHorse"));
        if (chest) {
            ListTag items = tag.m_128437_("Items", 10);
            for (int i = 0; i < items.size(); i++) {
                CompoundTag t = items.m_128728_(i);
                int slot = t.m_128451_("Slot");
                if (slot >= 2 && slot < f_30520_.m_6643_()) f_30520_.m_6836_(slot, ItemStack.m_41712_(t));
            }
        }
        super.m_7378_(tag);
    }
}
