// Stand-in for Minecraft's CreativeModeTab: the builder this mod uses; the displayed items are kept in order.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private List<ItemStack> displayItems;

    CreativeModeTab(Component displayName, Supplier<ItemStack> icon, DisplayItemsGenerator generator) { this.displayName = displayName; this.iconGenerator = icon; this.displayItemsGenerator = generator; }
    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return displayName; }
    public ItemStack getIconItem() { return iconGenerator.get(); }
    public void buildContents(ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        // Stacks go into a plain list, so a repeated stack is kept twice here, whereas Minecraft's
        // tab throws on it.
        displayItemsGenerator.m_257865_(parameters, items::add);
        displayItems = items;
    }
    /**
     * Contents are built on first read with empty parameters; Minecraft returns them only after
     * buildContents has run.
     */
    public List<ItemStack> getDisplayItems() { if (displayItems == null) buildContents(new ItemDisplayParameters()); return displayItems; }

    public static class Builder {
        private Component displayName = Component.m_237119_();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (p, o) -> { };
        public Builder m_257737_(Supplier<ItemStack> icon) { iconGenerator = icon; return this; }
        public Builder m_257941_(Component title) { displayName = title; return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { displayItemsGenerator = generator; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(displayName, iconGenerator, displayItemsGenerator); }
    }
    @FunctionalInterface public interface DisplayItemsGenerator { void m_257865_(ItemDisplayParameters parameters, Output output); }
    @FunctionalInterface public interface Output {
        void m_246342_(ItemStack stack);
        default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
    }
    public static class ItemDisplayParameters { }
}
