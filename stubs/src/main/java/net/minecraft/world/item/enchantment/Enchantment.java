// Stand-in for Minecraft's Enchantment: the members this mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Enchantment {
    public final EnchantmentCategory f_44672_;
    private final Rarity rarity;
    private final EquipmentSlot[] slots;
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { this.rarity = rarity; this.f_44672_ = category; this.slots = slots; }
    public int m_6586_() { return 1; }
    public int m_6183_(int level) { return 1 + level * 10; }
    public int m_6175_(int level) { return m_6183_(level) + 5; }
    /**
     * An unregistered enchantment gives enchantment.unregistered and slashes in the path stay;
     * Minecraft uses unregistered_sadface and turns slashes into dots.
     */
    public String m_44704_() { ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(this); return "enchantment." + (id == null ? "unregistered" : id.toString().replace(':', '.')); }
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return stack.m_41720_().canApplyAtEnchantingTable(stack, this); }
    @Override public String toString() { return String.valueOf(ForgeRegistries.ENCHANTMENTS.getKey(this)); }

    public enum Rarity {
        COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);
        private final int weight;
        Rarity(int weight) { this.weight = weight; }
    }
}
