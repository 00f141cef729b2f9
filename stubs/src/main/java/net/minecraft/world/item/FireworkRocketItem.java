// Stand-in for Minecraft's FireworkRocketItem: the members this mod calls.
package net.minecraft.world.item;

/**
 * Launches nothing and boosts no gliding, unlike Minecraft's rocket.
 */
public class FireworkRocketItem extends Item {
    public FireworkRocketItem(Properties p) { super(p); }
}
