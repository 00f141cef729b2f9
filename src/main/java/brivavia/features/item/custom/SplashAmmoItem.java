/*
 * A plain item carrying one boolean flag, fixed at construction and read back through isLinger; it
 * adds no behavior.
 */
package brivavia.features.item.custom;

import net.minecraft.world.item.Item;

public class SplashAmmoItem extends Item {

    private final boolean Linger;

    public SplashAmmoItem(boolean Linger, Properties pProperties) {
        super(pProperties);
        this.Linger = Linger;
    }

    public boolean isLinger() {
        return this.Linger;
    }
}
