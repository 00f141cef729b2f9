// Stand-in for Minecraft's ItemCombinerMenuSlotDefinition: the input and result slots of a combiner menu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public class ItemCombinerMenuSlotDefinition {
    private final List<SlotDefinition> slots;
    private final SlotDefinition resultSlot;
    ItemCombinerMenuSlotDefinition(List<SlotDefinition> slots, SlotDefinition resultSlot) { this.slots = slots; this.resultSlot = resultSlot; }
    public static Builder m_266303_() { return new Builder(); }
    public List<SlotDefinition> m_266526_() { return slots; }
    public SlotDefinition m_266384_() { return resultSlot; }
    public int m_266327_() { return slots.size(); }

    public record SlotDefinition(int slotIndex, int x, int y, Predicate<ItemStack> mayPlace) { }

    public static class Builder {
        private final List<SlotDefinition> slots = new ArrayList<>();
        private SlotDefinition resultSlot = new SlotDefinition(0, 0, 0, s -> false);
        public Builder m_266197_(int slotIndex, int x, int y, Predicate<ItemStack> mayPlace) { slots.add(new SlotDefinition(slotIndex, x, y, mayPlace)); return this; }
        public Builder m_266198_(int slotIndex, int x, int y) { resultSlot = new SlotDefinition(slotIndex, x, y, s -> false); return this; }
        public ItemCombinerMenuSlotDefinition m_266441_() { return new ItemCombinerMenuSlotDefinition(List.copyOf(slots), resultSlot); }
    }
}
