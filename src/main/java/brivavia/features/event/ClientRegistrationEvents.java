package brivavia.features.event;

import java.util.List;

import brivavia.features.block.entity.ModBlockEntities;
import brivavia.features.client.renderer.blockentity.TinkerStationBlockRenderer;
import brivavia.features.client.renderer.entity.layers.AdvancedElytraLayer;
import brivavia.features.item.ModItems;
import brivavia.features.item.custom.AdvancedBucketItem;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.screen.FletchingTableScreen;
import brivavia.features.screen.ModMenuTypes;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.KeyBindings;
import brivavia.features.util.ModuleUtil;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Registers client-only setup on the mod bus: the two key mappings, item tint handlers, the
 * advanced elytra layer on both player skin types, the tinker station renderer, the fletching
 * table screen and item model property predicates. Each predicate maps a stack to a small float
 * that item model overrides can select on, and 0 is the fallback value. Several predicates read
 * the specs and contents that AdvancedItemUtil stores on the stack.
 */
@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientRegistrationEvents {

    @SubscribeEvent
    public static void onKeyRegister(RegisterKeyMappingsEvent event) {

        event.register(KeyBindings.ACTIVATE_KEY);
        event.register(KeyBindings.ELYTRA_BOOST_KEY);

    }

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {

        // Tint for the advanced potion and both ammo items: only layer 0 takes the potion's color,
        // and it stays untinted when the potion equals the Potions.f_43598_ constant.
        event.register((stack, layer) -> {
            Potion potion = PotionUtils.m_43579_(stack);

            if(layer != 0 || potion == Potions.f_43598_) {
                // 16777215 is 0xFFFFFF, full white, which leaves the layer's texture colors
                // unchanged.
                return 16777215;
            } else {
                return PotionUtils.m_43575_(stack);
            }
        }, new ItemLike[] {ModItems.ADVANCED_POTION.get(), ModItems.SPLASH_AMMO.get(), ModItems.LINGER_AMMO.get()});

        event.register((stack, layer) -> {
            Item item = stack.m_41720_();
            // Only layer 1 of an AdvancedBucketItem gets the item's own color; every other layer
            // is left white.
            if(item instanceof AdvancedBucketItem bucket && layer == 1) {
                return bucket.m_142159_(stack);
            } else {
                return 16777215;
            }
        }, new ItemLike[] {ModItems.ADVANCED_BUCKET.get()});
    }

    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        // Both player skin types get the layer; a skin type with no renderer is skipped.
        for (String skintype : List.of("default", "slim")) {


            PlayerRenderer renderer = event.getSkin(skintype);

            if (renderer != null) {
                renderer.m_115326_(new AdvancedElytraLayer<>(renderer, event.getEntityModels()));
            }
        }
    }

    @SubscribeEvent
    public static void onRegisterRenderers(final EntityRenderersEvent.RegisterRenderers event) {
        // The constructor reference is the factory, so each renderer it creates takes its
        // ItemRenderer from the provider context.
        event.registerBlockEntityRenderer(
                ModBlockEntities.TINKER_STATION_ENTITY.get(),
                TinkerStationBlockRenderer::new
        );
    }

    @SubscribeEvent // on the mod event bus only on the physical client
    public static void onClientSetup(FMLClientSetupEvent event) {

        MenuScreens.m_96206_(ModMenuTypes.FLETCHING_TABLE_MENU.get(), FletchingTableScreen::new);

        //hook ItemProperties here, hook the model predicate
        ItemProperties.register(ModItems.ADVANCED_POTION.get(),
                ResourceLocation.fromNamespaceAndPath("functionalfeatures", "flask"),
                ((stack, level, entity, seed) -> {

                    // Flask value: 1 needs both the potion constant and the Items.f_41852_
                    // contents; 2 and 3 depend only on the contents item, whatever the potion.
                    Potion potion = PotionUtils.m_43579_(stack);
                    Item contents = AdvancedItemUtil.getSpecsContents(stack).m_41720_();

                    if(potion == Potions.f_43598_ && contents == Items.f_41852_) {
                        return 1;
                    } else if(contents == Items.f_42787_) {
                        return 2;
                    } else if(contents == Items.f_42735_) {
                        return 3;
                    } else {
                        return 0;
                    }
                })
        );

        // The two ammo predicates share one rule: 1 for the Potions.f_43598_ constant, else 0.
        ItemProperties.register(ModItems.LINGER_AMMO.get(),
                ResourceLocation.fromNamespaceAndPath("functionalfeatures", "linger_ammo"),
                ((stack, level, entity, seed) -> {

                    Potion potion = PotionUtils.m_43579_(stack);

                    if(potion == Potions.f_43598_) {
                        return 1;
                    } else {
                        return 0;
                    }
                })
        );

        ItemProperties.register(ModItems.SPLASH_AMMO.get(),
                ResourceLocation.fromNamespaceAndPath("functionalfeatures", "splash_ammo"),
                ((stack, level, entity, seed) -> {

                    Potion potion = PotionUtils.m_43579_(stack);

                    if(potion == Potions.f_43598_) {
                        return 1;
                    } else {
                        return 0;
                    }
                })
        );

        ItemProperties.register(Items.f_42739_,
                ResourceLocation.fromNamespaceAndPath("functionalfeatures", "linger"),
                ((stack, level, entity, seed) -> {

                    // m_41784_ returns the stack's tag; when no "flask" key is present the value
                    // stays false and the predicate gives 0.
                    CompoundTag tag = stack.m_41784_();

                    boolean flask = false;

                    if(tag.m_128441_("flask")) {
                        flask = tag.m_128471_("flask");
                    }

                    if(flask) {
                        return 1;
                    } else {
                        return 0;
                    }
                })
        );

        // The same property name and rule are registered on both bucket items; a non-empty bucket
        // holding the Blocks.f_152499_ block gives 2.
        ItemProperties.register(ModItems.ADVANCED_BUCKET.get(),
                ResourceLocation.fromNamespaceAndPath("functionalfeatures", "bucket"),
                ((stack, level, entity, seed) -> {

                    Item item = stack.m_41720_();

                    if(item instanceof AdvancedBucketItem bucket) {
                        // The empty check runs first, so an empty bucket gives 1 whatever block is
                        // stored.
                        if (bucket.getEmpty(stack)) {
                            return 1;
                        } else if(AdvancedItemUtil.getSpecsBlock(stack) == Blocks.f_152499_) {
                            return 2;
                        }

                    }

                    return 0;
                })
        );

        ItemProperties.register(ModItems.ADVANCED_BUCKET_EMPTY.get(),
                ResourceLocation.fromNamespaceAndPath("functionalfeatures", "bucket"),
                ((stack, level, entity, seed) -> {

                    Item item = stack.m_41720_();

                    if(item instanceof AdvancedBucketItem bucket) {
                        if (bucket.getEmpty(stack)) {
                            return 1;
                        } else if(AdvancedItemUtil.getSpecsBlock(stack) == Blocks.f_152499_) {
                            return 2;
                        }

                    }

                    return 0;
                })
        );

        // Bundle values add up: 2 for a quiver module plus 1 for non-empty contents, so a quiver
        // bundle with items gives 3 and a plain empty bundle gives 0.
        ItemProperties.register(ModItems.ADVANCED_BUNDLE.get(),
                ResourceLocation.fromNamespaceAndPath("functionalfeatures", "bundle"),
                ((stack, level, entity, seed) -> {

                    float value = 0f;

                    if(stack.m_41720_() instanceof AdvancedBundleItem &&
                            ModuleUtil.hasModule(stack, ModItems.QUIVER_MODULE.get())) {
                        value = 2;
                    }

                    if(stack.m_41720_() instanceof AdvancedBundleItem && !AdvancedBundleItem.getContentList(stack).isEmpty()) {

                        value = value + 1;
                    }
                    return value;
                })
        );

        ItemProperties.register(Items.f_42741_,
                ResourceLocation.fromNamespaceAndPath("functionalfeatures", "elytra"),
                ((stack, level, entity, seed) -> {

                    CompoundTag tags = stack.m_41784_();

                    if(tags.m_128441_("Armor")) {
                        // The "Armor" compound is read back as an item stack, and only its armor
                        // material decides the value.
                        ItemStack armor = ItemStack.m_41712_(tags.m_128469_("Armor"));
                        Item item = armor.m_41720_();
                        if(item instanceof ArmorItem armorItem) {
                            ArmorMaterial material = armorItem.m_40401_();
                            if(material == ArmorMaterials.NETHERITE) {
                                // Netherite gives 3, diamond 2, any other armor material 1; a
                                // non-armor item or a missing key gives 0.
                                return 3f;
                            } else if(material == ArmorMaterials.DIAMOND) {
                                return 2f;
                            } else {
                                return 1f;
                            }
                        } else {
                            return 0f;
                        }
                    } else {
                        return 0f;
                    }

                })
        );
    }
}
