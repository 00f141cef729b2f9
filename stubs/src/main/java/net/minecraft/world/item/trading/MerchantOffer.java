// Stand-in for Minecraft's MerchantOffer: the members this mod calls.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA, costB, result;
    private final int maxUses, xp;
    private final float priceMultiplier;
    public MerchantOffer(ItemStack costA, ItemStack result, int maxUses, int xp, float mult) { this(costA, ItemStack.f_41583_, result, maxUses, xp, mult); }
    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int maxUses, int xp, float mult) { this.baseCostA = costA; this.costB = costB; this.result = result; this.maxUses = maxUses; this.xp = xp; this.priceMultiplier = mult; }
    public ItemStack getBaseCostA() { return baseCostA; }
    public ItemStack getCostB() { return costB; }
    public ItemStack getResult() { return result; }
    public int getMaxUses() { return maxUses; }
    public int getXp() { return xp; }
    public float getPriceMultiplier() { return priceMultiplier; }
}
