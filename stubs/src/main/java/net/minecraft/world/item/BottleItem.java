// Stand-in for Minecraft's BottleItem: the members this mod calls.
package net.minecraft.world.item;

/**
 * Right-clicking water fills nothing here, unlike Minecraft's bottle.
 */
public class BottleItem extends Item {
    public BottleItem(Properties p) { super(p); }
}
