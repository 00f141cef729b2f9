// Stand-in for Forge's ItemStackHandler: an item handler backed by a NonNullList.
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) { stacks = NonNullList.m_122780_(size, ItemStack.f_41583_); }
    public ItemStackHandler(NonNullList<ItemStack> stacks) { this.stacks = stacks; }
    @Override public int getSlots() { return stacks.size(); }
    /**
     * Forge checks the slot index in each slot method and throws a RuntimeException for one out of
     * range. This stub leaves that to the list's own IndexOutOfBoundsException.
     */
    @Override public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); }
    public int getSlotLimit(int slot) { return 64; }
    public boolean isItemValid(int slot, ItemStack stack) { return true; }
    protected void onContentsChanged(int slot) { }
    @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        if (!isItemValid(slot, stack)) return stack;
        ItemStack existing = stacks.get(slot);
        if (!existing.m_41619_() && !ItemStack.m_150942_(stack, existing)) return stack;
        int room = Math.min(getSlotLimit(slot), stack.m_41741_()) - (existing.m_41619_() ? 0 : existing.m_41613_());
        if (room <= 0) return stack;
        int moved = Math.min(room, stack.m_41613_());
        if (!simulate) {
            if (existing.m_41619_()) stacks.set(slot, stack.m_255036_(moved));
            else existing.m_41769_(moved);
            onContentsChanged(slot);
        }
        return moved == stack.m_41613_() ? ItemStack.f_41583_ : stack.m_255036_(stack.m_41613_() - moved);
    }
    @Override public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount <= 0 || existing.m_41619_()) return ItemStack.f_41583_;
        int moved = Math.min(amount, existing.m_41613_());
        ItemStack out = existing.m_255036_(moved);
        if (!simulate) {
            if (moved == existing.m_41613_()) stacks.set(slot, ItemStack.f_41583_);
            else existing.m_41774_(moved);
            onContentsChanged(slot);
        }
        return out;
    }
}
