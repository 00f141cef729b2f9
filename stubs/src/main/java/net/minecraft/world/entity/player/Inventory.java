// Stand-in for Minecraft's Inventory: the members this mod calls.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int MAIN = 36, ARMOR_START = 36, OFFHAND = 40, SIZE = 41;
    private final ItemStack[] slots = new ItemStack[SIZE];
    public final Player f_35978_;
    public int f_35977_;

    public Inventory(Player player) { this.f_35978_ = player; Arrays.fill(slots, ItemStack.f_41583_); }
    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? slots[f_35977_] : ItemStack.f_41583_; }
    public int m_36062_() { for (int i = 0; i < MAIN; i++) if (slots[i].m_41619_()) return i; return -1; }
    public int m_36050_(ItemStack stack) {
        if (canStack(m_36056_(), stack)) return f_35977_;
        if (canStack(slots[OFFHAND], stack)) return OFFHAND;
        for (int i = 0; i < MAIN; i++) if (canStack(slots[i], stack)) return i;
        return -1;
    }
    private static boolean canStack(ItemStack in, ItemStack stack) { return !in.m_41619_() && ItemStack.m_150942_(in, stack) && in.m_41613_() < in.m_41741_(); }
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int before = stack.m_41613_();
        while (!stack.m_41619_()) {
            int slot = m_36050_(stack);
            if (slot < 0) slot = m_36062_();
            if (slot < 0) break;
            if (slots[slot].m_41619_()) { int n = Math.min(stack.m_41613_(), stack.m_41741_()); slots[slot] = stack.m_41620_(n); }
            else { ItemStack in = slots[slot]; int n = Math.min(stack.m_41613_(), in.m_41741_() - in.m_41613_()); in.m_41769_(n); stack.m_41774_(n); }
        }
        if (!stack.m_41619_() && f_35978_.m_150110_().f_35937_) { stack.m_41774_(stack.m_41613_()); return true; }
        return stack.m_41613_() < before;
    }

    @Override public int m_6643_() { return SIZE; }
    @Override public boolean m_7983_() { for (ItemStack s : slots) if (!s.m_41619_()) return false; return true; }
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < SIZE ? slots[slot] : ItemStack.f_41583_; }
    @Override public ItemStack m_7407_(int slot, int count) { if (slot < 0 || slot >= SIZE || slots[slot].m_41619_() || count <= 0) return ItemStack.f_41583_; ItemStack out = slots[slot].m_41620_(count); if (slots[slot].m_41619_()) slots[slot] = ItemStack.f_41583_; return out; }
    @Override public ItemStack m_8016_(int slot) { ItemStack out = m_8020_(slot); if (slot >= 0 && slot < SIZE) slots[slot] = ItemStack.f_41583_; return out; }
    @Override public void m_6836_(int slot, ItemStack stack) { if (slot >= 0 && slot < SIZE) slots[slot] = stack; }
    /**
     * Does nothing here; the game's inventory counts each change.
     */
    @Override public void m_6596_() { }
    /**
     * Checks identity only; the game rejects a removed owner or a player more than eight blocks
     * away.
     */
    @Override public boolean m_6542_(Player player) { return player == f_35978_; }
    @Override public void m_6211_() { Arrays.fill(slots, ItemStack.f_41583_); }
}
