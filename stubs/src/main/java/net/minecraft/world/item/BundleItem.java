// Stand-in for Minecraft's BundleItem: the members this mod calls.
package net.minecraft.world.item;

/**
 * Holds no items, unlike Minecraft's bundle.
 */
public class BundleItem extends Item {
    public BundleItem(Properties p) { super(p); }
}
