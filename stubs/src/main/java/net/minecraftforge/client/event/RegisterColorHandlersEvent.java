// Stand-in for Forge's RegisterColorHandlersEvent: item colour handlers go into the client's ItemColors.
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public class RegisterColorHandlersEvent extends Event {
    public static class Item extends RegisterColorHandlersEvent {
        private final ItemColors itemColors;
        public Item() { this(Minecraft.m_91087_().itemColors); }
        public Item(ItemColors itemColors) { this.itemColors = itemColors; }
        public ItemColors getItemColors() { return itemColors; }
        public void register(ItemColor color, ItemLike... items) { itemColors.register(color, items); }
    }
}
