// Stand-in for Minecraft's SimpleContainer: the members this mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final int size;
    public final NonNullList<ItemStack> f_19147_;
    private List<ContainerListener> listeners;

    public SimpleContainer(int size) { this.size = size; this.f_19147_ = NonNullList.m_122780_(size, ItemStack.f_41583_); }
    public SimpleContainer(ItemStack... items) { this(items.length); for (int i = 0; i < items.length; i++) f_19147_.set(i, items[i]); }
    public void m_19164_(ContainerListener l) { if (listeners == null) listeners = new ArrayList<>(); listeners.add(l); }
    public int m_6643_() { return size; }
    public ItemStack m_8020_(int slot) { return slot >= 0 && slot < size ? f_19147_.get(slot) : ItemStack.f_41583_; }
    public void m_6836_(int slot, ItemStack stack) {
        f_19147_.set(slot, stack);
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }
    public ItemStack m_7407_(int slot, int count) {
        ItemStack s = m_8020_(slot);
        ItemStack r = s.m_41619_() || count <= 0 ? ItemStack.f_41583_ : s.m_41620_(count);
        if (!r.m_41619_()) { if (s.m_41619_()) f_19147_.set(slot, ItemStack.f_41583_); m_6596_(); }
        return r;
    }
    public ItemStack m_8016_(int slot) { ItemStack s = m_8020_(slot); if (s.m_41619_()) return ItemStack.f_41583_; f_19147_.set(slot, ItemStack.f_41583_); return s; }
    public void m_6596_() { if (listeners != null) for (ContainerListener l : List.copyOf(listeners)) l.m_5757_(this); }
    public void m_6211_() { f_19147_.clear(); m_6596_(); }
    @Override public String toString() { return f_19147_.toString(); }
}
