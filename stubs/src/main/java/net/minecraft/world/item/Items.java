// Stand-in for Minecraft's Items: the vanilla items this mod names (plus the ones its tags list), registered under their minecraft ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    public static final Item f_151049_ = register("amethyst_shard", new Item(new Item.Properties()));
    public static final Item f_151055_ = register("powder_snow_bucket", new SolidBucketItem(Blocks.f_152499_, new Item.Properties().m_41487_(1)));
    public static final Item f_151058_ = register("bundle", new BundleItem(new Item.Properties().m_41487_(1)));
    public static final Item f_220224_ = register("echo_shard", new Item(new Item.Properties()));
    public static final Item f_42399_ = register("bowl", new Item(new Item.Properties()));
    public static final Item f_42400_ = register("mushroom_stew", new BowlFoodItem(new Item.Properties().m_41487_(1).food()));
    public static final Item f_42402_ = register("feather", new Item(new Item.Properties()));
    public static final Item f_42412_ = register("arrow", new ArrowItem(new Item.Properties()));
    public static final Item f_42446_ = register("bucket", new BucketItem(() -> Fluids.f_76191_, new Item.Properties().m_41487_(16)));
    /**
     * These buckets carry no crafting remainder and, through BucketItem here, no fluid use.
     */
    public static final Item f_42447_ = register("water_bucket", new BucketItem(() -> Fluids.f_76193_, new Item.Properties().m_41487_(1)));
    public static final Item f_42448_ = register("lava_bucket", new BucketItem(() -> Fluids.f_76195_, new Item.Properties().m_41487_(1)));
    public static final Item f_42449_ = register("minecart", new MinecartItem(AbstractMinecart.Type.RIDEABLE, new Item.Properties().m_41487_(1)));
    /**
     * A plain Item here, so milk cannot be drunk and leaves no bucket, unlike Minecraft.
     */
    public static final Item f_42455_ = register("milk_bucket", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42463_ = register("leather_boots", new ArmorItem(ArmorMaterials.LEATHER, ArmorItem.Type.BOOTS, new Item.Properties().m_41503_(65)));
    public static final Item f_42469_ = register("iron_chestplate", new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41503_(240)));
    public static final Item f_42484_ = register("flint", new Item(new Item.Properties()));
    public static final Item f_42525_ = register("glowstone_dust", new Item(new Item.Properties()));
    public static final Item f_42589_ = register("potion", new PotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42590_ = register("glass_bottle", new BottleItem(new Item.Properties()));
    public static final Item f_42688_ = register("firework_rocket", new FireworkRocketItem(new Item.Properties()));
    public static final Item f_42695_ = register("prismarine_shard", new Item(new Item.Properties()));
    public static final Item f_42735_ = register("dragon_breath", new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /**
     * Spectral and tipped arrows share plain ArrowItem, so both fire an ordinary Arrow; Minecraft
     * has their own classes.
     */
    public static final Item f_42737_ = register("spectral_arrow", new ArrowItem(new Item.Properties()));
    public static final Item f_42738_ = register("tipped_arrow", new ArrowItem(new Item.Properties()));
    public static final Item f_42739_ = register("lingering_potion", new PotionItem(new Item.Properties().m_41487_(1)));
    public static final Item f_42741_ = register("elytra", new ElytraItem(new Item.Properties().m_41503_(432).m_41497_(Rarity.UNCOMMON)));
    public static final Item f_42747_ = register("totem_of_undying", new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    /**
     * Plain Items, not block items, so they place nothing; gold_block below is the same.
     */
    public static final Item f_42785_ = register("bee_nest", new Item(new Item.Properties()));
    public static final Item f_42786_ = register("beehive", new Item(new Item.Properties()));
    /**
     * Minecraft's honey bottle also gives back a glass bottle; this one does not.
     */
    public static final Item f_42787_ = register("honey_bottle", new Item(new Item.Properties().m_41487_(16).food()));
    // Not named by the mod's code, but listed in its item tags.
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item f_42450_ = register("saddle", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_41912_ = register("gold_block", new Item(new Item.Properties()));
    public static final Item f_42265_ = register("shulker_box", new Item(new Item.Properties().m_41487_(1)) { @Override public boolean m_142095_() { return false; } });
    /**
     * Plain tiered items, so no sword attack damage or speed, unlike Minecraft.
     */
    public static final Item f_42383_ = register("iron_sword", new TieredItem(Tiers.IRON, new Item.Properties()));
    public static final Item f_42388_ = register("diamond_sword", new TieredItem(Tiers.DIAMOND, new Item.Properties()));
    public static final Item f_42393_ = register("netherite_sword", new TieredItem(Tiers.NETHERITE, new Item.Properties().m_41486_()));
    public static final Item f_42390_ = register("diamond_pickaxe", new DiggerItem(1.0F, -2.8F, Tiers.DIAMOND, BlockTags.create(new ResourceLocation("minecraft", "mineable/pickaxe")), new Item.Properties()));
    public static final Item f_42411_ = register("bow", new ProjectileWeaponItem(new Item.Properties().m_41503_(384)) { @Override public java.util.function.Predicate<ItemStack> m_6442_() { return f_43005_; } });
    public static final Item f_42717_ = register("crossbow", new ProjectileWeaponItem(new Item.Properties().m_41503_(465)) { @Override public java.util.function.Predicate<ItemStack> m_6442_() { return f_43006_; } });
    /**
     * A plain Item, so it cannot be thrown as Minecraft's trident can.
     */
    public static final Item f_42713_ = register("trident", new Item(new Item.Properties().m_41503_(250)));
    public static final Item f_42471_ = register("iron_boots", new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.BOOTS, new Item.Properties().m_41503_(195)));
    public static final Item f_42475_ = register("diamond_boots", new ArmorItem(ArmorMaterials.DIAMOND, ArmorItem.Type.BOOTS, new Item.Properties().m_41503_(429)));
    public static final Item f_42483_ = register("netherite_boots", new ArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.BOOTS, new Item.Properties().m_41503_(481).m_41486_()));
    public static final Item f_42473_ = register("diamond_chestplate", new ArmorItem(ArmorMaterials.DIAMOND, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41503_(528)));
    public static final Item f_42481_ = register("netherite_chestplate", new ArmorItem(ArmorMaterials.NETHERITE, ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41503_(592).m_41486_()));

    private static <T extends Item> T register(String name, T item) { return ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item); }
}
