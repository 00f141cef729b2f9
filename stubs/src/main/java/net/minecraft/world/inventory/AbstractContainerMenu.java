// Stand-in for Minecraft's AbstractContainerMenu: slots, the carried stack and plain click handling.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
    @Nullable private final MenuType<?> menuType;
    public final int f_38840_;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) { this.menuType = menuType; this.f_38840_ = containerId; }
    public MenuType<?> m_6772_() { return menuType; }
    protected Slot m_38897_(Slot slot) { slot.f_40219_ = f_38839_.size(); f_38839_.add(slot); return slot; }
    public Slot m_38853_(int index) { return f_38839_.get(index); }
    public ItemStack m_142621_() { return carried; }
    public void m_142503_(ItemStack stack) { carried = stack; }
    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);
    /**
     * Does nothing here, where Minecraft sends the menu's changes to the player.
     */
    public void m_6199_(Container container) { }
    /**
     * The carried stack is dropped on either side. Minecraft's server-side menu puts it back into
     * a living, connected player's inventory and drops it only otherwise.
     */
    public void m_6877_(Player player) { if (!carried.m_41619_()) { player.m_36176_(carried, false); carried = ItemStack.f_41583_; } }

    /**
     * The click runs unwrapped; Minecraft catches any exception here and turns it into a crash
     * report.
     */
    public void m_150399_(int slotId, int button, ClickType type, Player player) { m_150430_(slotId, button, type, player); }

    // Written without early returns so that an injection at TAIL runs after every kind of click.
    private void m_150430_(int slotId, int button, ClickType type, Player player) {
        Inventory inventory = player.m_150109_();
        // QUICK_CRAFT clicks match no branch below and do nothing, where Minecraft spreads a
        // dragged stack over the slots.
        if (type == ClickType.PICKUP && (button == 0 || button == 1)) {
            ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
            if (slotId == -999) {
                if (!carried.m_41619_()) {
                    if (action == ClickAction.PRIMARY) { player.m_36176_(carried, true); carried = ItemStack.f_41583_; }
                    else player.m_36176_(carried.m_41620_(1), true);
                }
            } else if (slotId >= 0) {
                Slot slot = f_38839_.get(slotId);
                ItemStack slotStack = slot.m_7993_();
                ItemStack held = carried;
                if (!held.m_41720_().m_142207_(held, slot, action, player)
                        && !slotStack.m_41720_().m_142305_(slotStack, held, slot, action, player, carriedAccess())) {
                    if (slotStack.m_41619_()) {
                        if (!held.m_41619_()) m_142503_(slot.m_150656_(held, action == ClickAction.PRIMARY ? held.m_41613_() : 1));
                    } else if (slot.m_8010_(player)) {
                        if (held.m_41619_()) {
                            int n = action == ClickAction.PRIMARY ? slotStack.m_41613_() : (slotStack.m_41613_() + 1) / 2;
                            slot.m_150641_(n, Integer.MAX_VALUE, player).ifPresent(s -> { m_142503_(s); slot.m_142406_(player, s); });
                        } else if (slot.m_5857_(held)) {
                            if (ItemStack.m_150942_(slotStack, held)) m_142503_(slot.m_150656_(held, action == ClickAction.PRIMARY ? held.m_41613_() : 1));
                            else if (held.m_41613_() <= slot.m_5866_(held)) { slot.m_269060_(held); m_142503_(slotStack); }
                        } else if (ItemStack.m_150942_(slotStack, held)) {
                            slot.m_150641_(slotStack.m_41613_(), held.m_41741_() - held.m_41613_(), player).ifPresent(s -> { held.m_41769_(s.m_41613_()); slot.m_142406_(player, s); });
                        }
                    }
                    slot.m_6654_();
                }
            }
        } else if (type == ClickType.QUICK_MOVE && slotId >= 0) {
            Slot slot = f_38839_.get(slotId);
            if (slot.m_8010_(player)) {
                ItemStack moved = m_7648_(player, slotId);
                while (!moved.m_41619_() && ItemStack.m_41746_(slot.m_7993_(), moved)) moved = m_7648_(player, slotId);
            }
        } else if (type == ClickType.SWAP && slotId >= 0 && (button >= 0 && button < 9 || button == 40)) {
            // Only whole stacks are swapped. Minecraft also splits a hotbar stack bigger than the
            // slot's limit and calls the slot's take hooks.
            Slot slot = f_38839_.get(slotId);
            ItemStack other = inventory.m_8020_(button), mine = slot.m_7993_();
            if ((other.m_41619_() || slot.m_5857_(other)) && (mine.m_41619_() || slot.m_8010_(player))) {
                inventory.m_6836_(button, mine);
                slot.m_269060_(other);
            }
        } else if (type == ClickType.CLONE && slotId >= 0 && player.m_150110_().f_35937_ && carried.m_41619_()) {
            Slot slot = f_38839_.get(slotId);
            if (slot.m_6657_()) m_142503_(slot.m_7993_().m_255036_(slot.m_7993_().m_41741_()));
        } else if (type == ClickType.THROW && slotId >= 0 && carried.m_41619_()) {
            Slot slot = f_38839_.get(slotId);
            ItemStack thrown = slot.m_150647_(button == 0 ? 1 : slot.m_7993_().m_41613_(), Integer.MAX_VALUE, player);
            if (!thrown.m_41619_()) player.m_36176_(thrown, true);
        } else if (type == ClickType.PICKUP_ALL && slotId >= 0) {
            Slot slot = f_38839_.get(slotId);
            ItemStack held = carried;
            if (!held.m_41619_() && (!slot.m_6657_() || !slot.m_8010_(player))) {
                int start = button == 0 ? 0 : f_38839_.size() - 1, step = button == 0 ? 1 : -1;
                for (int pass = 0; pass < 2; pass++) {
                    for (int j = start; j >= 0 && j < f_38839_.size() && held.m_41613_() < held.m_41741_(); j += step) {
                        Slot other = f_38839_.get(j);
                        ItemStack s = other.m_7993_();
                        if (other.m_6657_() && ItemStack.m_150942_(s, held) && other.m_8010_(player) && (pass != 0 || s.m_41613_() != s.m_41741_()))
                            held.m_41769_(other.m_150647_(s.m_41613_(), held.m_41741_() - held.m_41613_(), player).m_41613_());
                    }
                }
            }
        }
    }

    private SlotAccess carriedAccess() {
        return new SlotAccess() {
            public ItemStack m_142196_() { return carried; }
            public boolean m_142104_(ItemStack stack) { carried = stack; return true; }
        };
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;
        if (stack.m_41753_()) {
            while (!stack.m_41619_() && (reverse ? i >= start : i < end)) {
                Slot slot = f_38839_.get(i);
                ItemStack cur = slot.m_7993_();
                if (!cur.m_41619_() && ItemStack.m_150942_(stack, cur)) {
                    int max = slot.m_5866_(cur), total = cur.m_41613_() + stack.m_41613_();
                    if (total <= max) { stack.m_41764_(0); cur.m_41764_(total); slot.m_6654_(); moved = true; }
                    else if (cur.m_41613_() < max) { stack.m_41774_(max - cur.m_41613_()); cur.m_41764_(max); slot.m_6654_(); moved = true; }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.m_41619_()) {
            i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    int max = slot.m_5866_(stack);
                    slot.m_269060_(stack.m_41613_() > max ? stack.m_41620_(max) : stack.m_41620_(stack.m_41613_()));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }
}
