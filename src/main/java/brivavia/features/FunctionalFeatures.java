/*
 * Mod entry point that the loader constructs once. It hands the mod event bus to the deferred
 * registers for the mod's content, so their entries are created when the registry events fire. It
 * also subscribes to common setup, where the network channel is built.
 */
package brivavia.features;

import brivavia.features.block.ModBlocks;
import brivavia.features.block.entity.ModBlockEntities;
import brivavia.features.item.ModCreativeModTabs;
import brivavia.features.item.ModItems;
import brivavia.features.item.enchantments.ModEnchantments;
import brivavia.features.loot.ModLootModifiers;
import brivavia.features.networking.ModMessages;
import brivavia.features.screen.ModMenuTypes;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: hands the mod event bus to every register and sets up the network messages.
 */
@Mod("functionalfeatures")
public class FunctionalFeatures {

    public FunctionalFeatures() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModCreativeModTabs.register(modEventBus);
        ModEnchantments.ENCHANTMENTS.register(modEventBus);
        ModLootModifiers.register(modEventBus);
        ModMenuTypes.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Common setup can run off the main thread, so enqueueWork defers building the channel to
        // it. Until this runs, ModMessages has no channel to send on.
        event.enqueueWork(ModMessages::register);
    }
}
