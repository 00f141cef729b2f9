/*
 * Declares every item the mod adds, each as a deferred registration under the "functionalfeatures"
 * namespace. Each field pairs a registry name with a supplier, so the item object is built only
 * when register passes ITEMS to the mod event bus, and get on a field only works after that.
 * Several entries reuse one class with different constructor arguments to make variants, such as
 * the horseshoes, the ammo, the buckets and bottles, and the medallions. ModCreativeModTabs reads
 * a subset of these fields to fill its tab.
 */
package brivavia.features.item;

import java.util.ArrayList;

import brivavia.features.item.custom.AdvancedBucketItem;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.item.custom.AdvancedMinecart;
import brivavia.features.item.custom.AdvancedPotionItem;
import brivavia.features.item.custom.AdzeItem;
import brivavia.features.item.custom.CustomTemplateItem;
import brivavia.features.item.custom.HorseshoeItem;
import brivavia.features.item.custom.MattockItem;
import brivavia.features.item.custom.ModToolItem;
import brivavia.features.item.custom.SplashAmmoItem;
import brivavia.features.item.custom.arrows.AmethystArrowItem;
import brivavia.features.item.custom.arrows.EchoArrowItem;
import brivavia.features.item.custom.arrows.ObsidianArrowItem;
import brivavia.features.item.custom.arrows.PrismarineArrowItem;
import brivavia.features.item.custom.modules.BundlePickupModule;
import brivavia.features.item.custom.modules.ElytraSwapModuleItem;
import brivavia.features.item.custom.modules.EnchantMedallionItem;
import brivavia.features.item.custom.modules.ModuleItem;
import brivavia.features.item.custom.modules.PiglinModule;
import brivavia.features.item.custom.modules.QuiverModuleItem;
import brivavia.features.item.custom.modules.SplashModuleItem;
import brivavia.features.item.custom.modules.SpurModuleItem;
import brivavia.features.item.custom.modules.XpModule;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.Tags;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * Every field below adds one entry to this register. Reusing a registry name in this register
     * fails when the entries are registered, so each string passed to register must be unique.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "functionalfeatures");
    /**
     * The string is the registry name other code and resources look the item up by, not the field
     * name. The lambda defers construction until registration.
     */
    public static final RegistryObject<Item> MANUAL = ITEMS.register("manual",
            () -> new Item(new Item.Properties().m_41487_(16)));
    /**
     * TOTEM_BEACON and BLANK_TOTEM are built with identical properties. They differ only by
     * registry name, so any difference in behaviour has to come from code that checks which item
     * it is.
     */
    public static final RegistryObject<Item> TOTEM_BEACON = ITEMS.register("totem_beacon",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> BLANK_TOTEM = ITEMS.register("blank_totem",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> BLANK_MODULE = ITEMS.register("blank_module",
            () -> new Item(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> ENCHANT_MEDALLION = ITEMS.register("enchant_medallion",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> IRON_ALLOY = ITEMS.register("iron_alloy",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> TOUGH_FABRIC = ITEMS.register("tough_fabric",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_SHARD = ITEMS.register("obsidian_shard",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ALCHEMY_STONE = ITEMS.register("alchemy_stone",
            () -> new Item(new Item.Properties().m_41503_(16).m_41497_(Rarity.UNCOMMON)));
    /**
     * The four horseshoes share a first argument of 1 and the value 1 passed to m_41487_, and each
     * passes its own value to m_41503_. Gold is the only one that passes 1 as the second argument
     * instead of -1.
     */
    public static final RegistryObject<Item> HORSESHOE_IRON = ITEMS.register("iron_horseshoe",
            () -> new HorseshoeItem(1, -1, new Item.Properties().m_41487_(1).m_41503_(131)));
    public static final RegistryObject<Item> HORSESHOE_GOLD = ITEMS.register("gold_horseshoe",
            () -> new HorseshoeItem(1, 1, new Item.Properties().m_41487_(1).m_41503_(31)));
    public static final RegistryObject<Item> HORSESHOE_DIAMOND = ITEMS.register("diamond_horseshoe",
            () -> new HorseshoeItem(1, -1, new Item.Properties().m_41487_(1).m_41503_(383)));
    public static final RegistryObject<Item> HORSESHOE_NETHERITE = ITEMS.register("netherite_horseshoe",
            () -> new HorseshoeItem(1, -1, new Item.Properties().m_41487_(1).m_41503_(511)));
    /**
     * This is the same registry object the creative tab uses for its icon.
     */
    public static final RegistryObject<Item> MOD_TOOL = ITEMS.register("mod_tool",
            () -> new ModToolItem(1,  new Item.Properties().m_41503_(24)));
    /**
     * One class serves both ammo items, and the boolean picks the variant: false for splash_ammo
     * and true for linger_ammo.
     */
    public static final RegistryObject<Item> SPLASH_AMMO = ITEMS.register("splash_ammo",
            () -> new SplashAmmoItem(false,new Item.Properties()));
    public static final RegistryObject<Item> LINGER_AMMO = ITEMS.register("linger_ammo",
            () -> new SplashAmmoItem(true, new Item.Properties()));
    /**
     * The filled and empty buckets are the same class and differ only in the value passed to
     * m_41487_, 1 against 16. The bottle pair below follows the same pattern.
     */
    public static final RegistryObject<Item> ADVANCED_BUCKET = ITEMS.register("advanced_bucket",
            () -> new AdvancedBucketItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ADVANCED_BUCKET_EMPTY = ITEMS.register("advanced_bucket_empty",
            () -> new AdvancedBucketItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> ADVANCED_POTION = ITEMS.register("advanced_potion",
            () -> new AdvancedPotionItem(new Item.Properties().m_41487_(1)));
    /**
     * The registry name "advanced_bottle" differs from the field name. Lookups by name, for
     * example in resources, must use "advanced_bottle".
     */
    public static final RegistryObject<Item> ADVANCED_POTION_EMPTY =
            ITEMS.register("advanced_bottle", () -> new AdvancedPotionItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> ADVANCED_BUNDLE = ITEMS.register("advanced_bundle",
            () -> new AdvancedBundleItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ADVANCED_MINECART = ITEMS.register("advanced_minecart",
            () -> new AdvancedMinecart(new Item.Properties().m_41487_(1)));
    /**
     * The adze and the mattock both use Tiers.NETHERITE, call m_41486_ and pass 4095 to m_41503_.
     * They differ only in the two float arguments, 5 and -3 for the adze against 1 and -2.8 for
     * the mattock.
     */
    public static final RegistryObject<Item> NETHERITE_ADZE = ITEMS.register("netherite_adze",
            () -> new AdzeItem(5f, -3f, Tiers.NETHERITE, new Item.Properties().m_41486_().m_41503_(4095)));
    public static final RegistryObject<Item> NETHERITE_MATTOCK = ITEMS.register("netherite_mattock",
            () -> new MattockItem(1f, -2.8f, Tiers.NETHERITE, new Item.Properties().m_41486_().m_41503_(4095)));
    public static final RegistryObject<Item> AMETHYST_ARROW = ITEMS.register("amethyst_arrow",
            () -> new AmethystArrowItem(new Item.Properties()));
    public static final RegistryObject<Item> ECHO_ARROW = ITEMS.register("echo_arrow",
            () -> new EchoArrowItem(new Item.Properties()));
    public static final RegistryObject<Item> OBSIDIAN_ARROW = ITEMS.register("obsidian_arrow",
            () -> new ObsidianArrowItem(new Item.Properties()));
    public static final RegistryObject<Item> PRISMARINE_ARROW = ITEMS.register("prismarine_arrow",
            () -> new PrismarineArrowItem(new Item.Properties()));
    /**
     * Each medallion takes two enchantments and a Forge item tag, passing TOOLS, TOOLS_TRIDENTS or
     * ARMORS_BOOTS in turn. All three are built with Rarity.RARE and a value of 1 passed to
     * m_41487_.
     */
    public static final RegistryObject<Item> DIG_ENCHANT_MEDALLION = ITEMS.register("dig_medallion", () ->
            new EnchantMedallionItem(Enchantments.f_44985_, Enchantments.f_44987_, Tags.Items.TOOLS , new Item.Properties().m_41497_(Rarity.RARE).m_41487_(1)));
    public static final RegistryObject<Item> TRIDENT_ENCHANT_MEDALLION = ITEMS.register("trident_medallion", () ->
            new EnchantMedallionItem(Enchantments.f_44957_, Enchantments.f_44958_, Tags.Items.TOOLS_TRIDENTS , new Item.Properties().m_41497_(Rarity.RARE).m_41487_(1)));
    public static final RegistryObject<Item> SWIM_ENCHANT_MEDALLION = ITEMS.register("swim_medallion", () ->
            new EnchantMedallionItem(Enchantments.f_44973_, Enchantments.f_44974_, Tags.Items.ARMORS_BOOTS , new Item.Properties().m_41497_(Rarity.RARE).m_41487_(1)));
    public static final RegistryObject<Item> ELYTRA_MODULE = ITEMS.register("elytra_module",
            () -> new ElytraSwapModuleItem(new Item.Properties()));
    /**
     * The registry name here is "spur", not "spur_module". The three integers are passed straight
     * to SpurModuleItem.
     */
    public static final RegistryObject<Item> SPUR_MODULE = ITEMS.register("spur",
            () -> new SpurModuleItem( 120, 1, 180, new Item.Properties()));
    public static final RegistryObject<Item> SPLASH_MODULE = ITEMS.register("splash_module",
            () -> new SplashModuleItem(new Item.Properties()));
    public static final RegistryObject<Item> QUIVER_MODULE = ITEMS.register("quiver_module",
            () -> new QuiverModuleItem(new Item.Properties()));
    public static final RegistryObject<Item> PICKUP_MODULE = ITEMS.register("pickup_module",
            () -> new BundlePickupModule(new Item.Properties()));
    public static final RegistryObject<Item> XP_MODULE = ITEMS.register("xp_module",
            () -> new XpModule(new Item.Properties()));
    /**
     * This is the only module item built with extra properties: Rarity.UNCOMMON and 1 passed to
     * m_41487_.
     */
    public static final RegistryObject<Item> GOLD_TRINKET_MODULE = ITEMS.register("gold_trinket_module",
            () -> new PiglinModule(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41487_(1)));
    //Generic module items, not listed in the creative tab
    public static final RegistryObject<Item> NETHERITE_MODULE = ITEMS.register("netherite_module",
            () -> new ModuleItem("Crude Netherite Module", false, false, false, 0, 1, new Item.Properties()));
    /**
     * The arguments match NETHERITE_MODULE except for the display string, which ModuleItem
     * receives as a literal name rather than a key.
     */
    public static final RegistryObject<Item> RECOVERY_MODULE = ITEMS.register("recovery_module",
            () -> new ModuleItem("Recovery Module", false, false, false, 0,1, new Item.Properties()));

    //Smithing templates
    public static final RegistryObject<Item> TIER_SMITHING_TEMPLATE = ITEMS.register("tier_smithing_template",
            () -> new CustomTemplateItem(CustomTemplateItem.createDescriptionTier(),
            new ArrayList<>(), new ArrayList<>()));

    /**
     * Each template gets two new empty lists every time its supplier runs, so the two templates
     * never share a list. They differ only in which description factory builds their text.
     */
    public static final RegistryObject<Item> MERGE_SMITHING_TEMPLATE = ITEMS.register("merge_smithing_template",
            () -> new CustomTemplateItem(CustomTemplateItem.createDescriptionMerge(),
            new ArrayList<>(), new ArrayList<>()));


    /**
     * Must be called with the mod event bus, and called before any get on the fields above.
     * Otherwise no item is registered and those lookups cannot resolve.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
