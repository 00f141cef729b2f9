// Stand-in for Minecraft's HorseInventoryMenu: saddle, armour and chest slots, then the player's inventory.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class HorseInventoryMenu extends AbstractContainerMenu {
    private final Container f_39653_;
    private final AbstractHorse f_39654_;

    public HorseInventoryMenu(int containerId, Inventory inventory, Container horseContainer, AbstractHorse horse) {
        super(null, containerId);
        this.f_39653_ = horseContainer;
        this.f_39654_ = horse;
        m_38897_(new Slot(horseContainer, 0, 8, 18) {
            @Override public boolean m_5857_(ItemStack stack) { return stack.m_150930_(Items.f_42450_) && !m_6657_() && horse.m_6741_(); }
            @Override public boolean m_6659_() { return horse.m_6741_(); }
        });
        m_38897_(new Slot(horseContainer, 1, 8, 36) {
            // The stack is ignored, so any item fits while the horse can wear armour; Minecraft's
            // slot takes only items the horse counts as armour.
            @Override public boolean m_5857_(ItemStack stack) { return horse.m_7482_(); }
            @Override public boolean m_6659_() { return horse.m_7482_(); }
            @Override public int m_6641_() { return 1; }
        });
        if (m_150577_(horse)) {
            int cols = Math.max(1, (horseContainer.m_6643_() - 2) / 3);
            for (int row = 0; row < 3; row++)
                for (int col = 0; col < cols && 2 + col + row * cols < horseContainer.m_6643_(); col++)
                    m_38897_(new Slot(horseContainer, 2 + col + row * cols, 80 + col * 18, 18 + row * 18));
        }
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
    }

    private boolean m_150577_(AbstractHorse horse) { return horse instanceof AbstractChestedHorse chested && chested.m_30502_(); }
    @Override public boolean m_6875_(Player player) { return f_39653_.m_6542_(player) && f_39654_.m_6084_(); }
    @Override public ItemStack m_7648_(Player player, int index) {
        ItemStack copy = ItemStack.f_41583_;
        Slot slot = f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            copy = stack.m_41777_();
            int horseSlots = f_38839_.size() - 36;
            boolean ok;
            // Minecraft first tries the armour and saddle slots and moves items between the main
            // inventory and the hotbar when the horse can't take them.
            if (index < horseSlots) ok = m_38903_(stack, horseSlots, f_38839_.size(), true);
            else ok = m_38903_(stack, 0, horseSlots, false);
            if (!ok) copy = ItemStack.f_41583_;
            else if (stack.m_41619_()) slot.m_269060_(ItemStack.f_41583_);
            else slot.m_6654_();
        }
        return copy;
    }
}
