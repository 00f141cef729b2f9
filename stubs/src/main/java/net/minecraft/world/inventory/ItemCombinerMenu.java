// Stand-in for Minecraft's ItemCombinerMenu: input slots, a result slot and the level access of a combiner block.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected final ContainerLevelAccess f_39770_;
    protected final SimpleContainer f_39768_ = new SimpleContainer(1);
    protected final Container f_39769_;
    private final int resultSlotIndex;

    public ItemCombinerMenu(@Nullable MenuType<?> type, int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(type, containerId);
        this.f_39770_ = access;
        ItemCombinerMenuSlotDefinition def = m_266183_();
        SimpleContainer inputs = new SimpleContainer(def.m_266327_());
        inputs.m_19164_(c -> m_6199_(c));
        this.f_39769_ = inputs;
        for (ItemCombinerMenuSlotDefinition.SlotDefinition d : def.m_266526_())
            m_38897_(new Slot(f_39769_, d.slotIndex(), d.x(), d.y()) { @Override public boolean m_5857_(ItemStack stack) { return d.mayPlace().test(stack); } });
        ItemCombinerMenuSlotDefinition.SlotDefinition r = def.m_266384_();
        m_38897_(new Slot(f_39768_, 0, r.x(), r.y()) {
            @Override public boolean m_5857_(ItemStack stack) { return false; }
            @Override public boolean m_8010_(Player player) { return ItemCombinerMenu.this.m_6560_(player, m_6657_()); }
            @Override public void m_142406_(Player player, ItemStack stack) { ItemCombinerMenu.this.m_142365_(player, stack); }
        });
        // Only the input and result slots are added; Minecraft's constructor also adds the
        // player's 36 inventory slots after them.
        this.resultSlotIndex = r.slotIndex();
    }

    protected abstract boolean m_6560_(Player player, boolean hasStack);
    protected abstract void m_142365_(Player player, ItemStack stack);
    protected abstract boolean m_8039_(BlockState state);
    public abstract void m_6640_();
    protected abstract ItemCombinerMenuSlotDefinition m_266183_();
    public int m_266562_() { return resultSlotIndex; }

    @Override public void m_6199_(Container container) { super.m_6199_(container); if (container == f_39769_) m_6640_(); }
    /**
     * Checks only the block; Minecraft also requires the player to be within 8 blocks of it.
     */
    @Override public boolean m_6875_(Player player) { return f_39770_.m_39299_((level, pos) -> m_8039_(level.m_8055_(pos)), true); }
    @Override public void m_6877_(Player player) {
        super.m_6877_(player);
        for (int i = 0; i < f_39769_.m_6643_(); i++) {
            ItemStack s = f_39769_.m_8016_(i);
            if (!s.m_41619_() && !player.m_150109_().m_36054_(s)) player.m_36176_(s, false);
        }
    }
}
