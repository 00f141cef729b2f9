// Stand-in for Minecraft's EnchantmentCategory (with Forge's create): which items an enchantment fits.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentCategory {
    public static final EnchantmentCategory ARMOR_FEET = new EnchantmentCategory("ARMOR_FEET", i -> i instanceof ArmorItem a && a.m_40402_() == EquipmentSlot.FEET);
    public static final EnchantmentCategory DIGGER = new EnchantmentCategory("DIGGER", i -> i instanceof DiggerItem);
    /**
     * Matches only the item registered as minecraft:trident; Minecraft matches every TridentItem.
     */
    public static final EnchantmentCategory TRIDENT = new EnchantmentCategory("TRIDENT", i -> "minecraft:trident".equals(String.valueOf(ForgeRegistries.ITEMS.getKey(i))));
    public static final EnchantmentCategory BREAKABLE = new EnchantmentCategory("BREAKABLE", Item::m_41465_);
    private final String name;
    private final Predicate<Item> delegate;
    private EnchantmentCategory(String name, Predicate<Item> delegate) { this.name = name; this.delegate = delegate; }
    public static EnchantmentCategory create(String name, Predicate<Item> delegate) { return new EnchantmentCategory(name, delegate); }
    public boolean m_7454_(Item item) { return delegate.test(item); }
    @Override public String toString() { return name; }
}
