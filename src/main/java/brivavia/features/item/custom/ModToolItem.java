/*
 * A plain item carrying an integer tier fixed at construction and exposed read-only; no range is
 * checked.
 */
package brivavia.features.item.custom;

import net.minecraft.world.item.Item;

public class ModToolItem extends Item {
    private final int tier;
    public ModToolItem(int tier, Properties pProperties) {
        super(pProperties);
        this.tier = tier;
    }

    public int getTier() {
        return tier;
    }
}
