/*
 * Holds the deferred register for the mod's enchantments in the "functionalfeatures" namespace,
 * along with the horseshoe category that both enchantments use.
 */
package brivavia.features.item.enchantments;

import brivavia.features.item.custom.HorseshoeItem;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "functionalfeatures");
    /**
     * Constructors are passed as suppliers, so they run only when the register creates the
     * entries, after HORSESHOE_TYPE below is set; calling them during static init here would read
     * it as null.
     */
    public static final RegistryObject<Enchantment> PRANCE = ENCHANTMENTS.register("prance", PranceEnchantment::new);
    public static final RegistryObject<Enchantment> GALLOP = ENCHANTMENTS.register("gallop", GallopEnchantment::new);

    /**
     * Accepts only instances of HorseshoeItem.
     */
    public static final EnchantmentCategory HORSESHOE_TYPE = EnchantmentCategory.create("horseshoe", item -> item instanceof HorseshoeItem);

}
