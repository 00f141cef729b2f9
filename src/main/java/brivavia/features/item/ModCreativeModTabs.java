/*
 * Registers the mod's single creative-menu tab and fills it with the mod's blocks and items. The
 * tab is added to a deferred register under the "functionalfeatures" namespace and is only built
 * once register hands that register to the mod event bus. Its icon and contents come from ModItems
 * and ModBlocks registry objects, so those must already be registered by the time the tab is built
 * and displayed.
 */
package brivavia.features.item;

import brivavia.features.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModTabs {
    /**
     * Holds the tab entry until register is called. The namespace string matches the one ModItems
     * uses, so the tab and the items share one mod id.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(
            Registries.f_279569_, "functionalfeatures");

    /**
     * The builder runs inside a supplier, so nothing here is constructed at class load. The icon
     * lambda builds a fresh MOD_TOOL stack on every call, and the contents lambda runs only when
     * the tab's contents are built, by which point the get calls on the registry objects resolve.
     */
    public static final RegistryObject<CreativeModeTab> JEFF_MAIN_TAB = CREATIVE_MODE_TABS.register("jeff_main_tab",
            () -> CreativeModeTab.builder().m_257737_(()-> new ItemStack(ModItems.MOD_TOOL.get()))
                    .m_257941_(Component.m_237115_("creativetab.jeff_main_tab"))
                    .m_257501_((parameters,output) -> {
                        // Items appear in the tab in the order they are passed here. Only the
                        // entries listed show up: MANUAL, ADVANCED_BUCKET, ADVANCED_POTION,
                        // ADVANCED_MINECART, ELYTRA_MODULE and the two generic modules are
                        // registered in ModItems but not added, so a new item needs its own line
                        // in this list.
                        output.m_246326_(ModBlocks.MOD_TABLE.get());
                        output.m_246326_(ModBlocks.LAVA_SPONGE.get());
                        output.m_246326_(ModBlocks.LAVA_SPONGE_WET.get());
                        output.m_246326_(ModBlocks.LAVA_SPONGE_SOLID.get());
                        output.m_246326_(ModItems.TOUGH_FABRIC.get());
                        output.m_246326_(ModBlocks.IRON_ALLOY_BLOCK.get());
                        output.m_246326_(ModItems.IRON_ALLOY.get());
                        output.m_246326_(ModItems.TIER_SMITHING_TEMPLATE.get());
                        output.m_246326_(ModItems.MERGE_SMITHING_TEMPLATE.get());
                        output.m_246326_(ModItems.MOD_TOOL.get());
                        output.m_246326_(ModItems.NETHERITE_ADZE.get());
                        output.m_246326_(ModItems.NETHERITE_MATTOCK.get());
                        output.m_246326_(ModItems.OBSIDIAN_SHARD.get());
                        output.m_246326_(ModItems.ADVANCED_BUNDLE.get());
                        // Only the empty bucket and bottle variants are placed in the tab. Their
                        // registry objects are separate from ADVANCED_BUCKET and ADVANCED_POTION,
                        // which use the same classes.
                        output.m_246326_(ModItems.ADVANCED_BUCKET_EMPTY.get());
                        output.m_246326_(ModItems.ADVANCED_POTION_EMPTY.get());
                        output.m_246326_(ModItems.SPLASH_AMMO.get());
                        output.m_246326_(ModItems.LINGER_AMMO.get());
                        output.m_246326_(ModItems.BLANK_MODULE.get());
                        output.m_246326_(ModItems.PICKUP_MODULE.get());
                        output.m_246326_(ModItems.QUIVER_MODULE.get());
                        output.m_246326_(ModItems.SPLASH_MODULE.get());
                        output.m_246326_(ModItems.XP_MODULE.get());
                        output.m_246326_(ModItems.ENCHANT_MEDALLION.get());
                        output.m_246326_(ModItems.DIG_ENCHANT_MEDALLION.get());
                        output.m_246326_(ModItems.SWIM_ENCHANT_MEDALLION.get());
                        output.m_246326_(ModItems.TRIDENT_ENCHANT_MEDALLION.get());
                        output.m_246326_(ModItems.HORSESHOE_IRON.get());
                        output.m_246326_(ModItems.HORSESHOE_GOLD.get());
                        output.m_246326_(ModItems.HORSESHOE_DIAMOND.get());
                        output.m_246326_(ModItems.HORSESHOE_NETHERITE.get());
                        output.m_246326_(ModItems.SPUR_MODULE.get());
                        output.m_246326_(ModItems.BLANK_TOTEM.get());
                        output.m_246326_(ModItems.TOTEM_BEACON.get());
                        output.m_246326_(ModItems.GOLD_TRINKET_MODULE.get());
                        output.m_246326_(ModItems.ALCHEMY_STONE.get());
                        output.m_246326_(ModItems.AMETHYST_ARROW.get());
                        output.m_246326_(ModItems.ECHO_ARROW.get());
                        output.m_246326_(ModItems.OBSIDIAN_ARROW.get());
                        output.m_246326_(ModItems.PRISMARINE_ARROW.get());
                    }).m_257652_());

    /**
     * Must be called with the mod event bus during setup. Without this call the register never
     * attaches, and the tab is never created.
     */
    public static void register(IEventBus eventBus){
        CREATIVE_MODE_TABS.register(eventBus);
    }

}
