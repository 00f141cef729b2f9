// Stand-in for Minecraft's ItemColors: the item tint handlers registered, by item.
package net.minecraft.client.color.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ItemColors {
    private final Map<ItemLike, ItemColor> colors = new HashMap<>();
    public void register(ItemColor color, ItemLike... items) { for (ItemLike item : items) colors.put(item, color); }
    // Host part: the handler for an item (null when none) and the tint it gives (-1 when none).
    public ItemColor get(Item item) { return colors.get(item); }
    public int getColor(ItemStack stack, int layer) { ItemColor c = colors.get(stack.m_41720_()); return c == null ? -1 : c.m_92671_(stack, layer); }
}
