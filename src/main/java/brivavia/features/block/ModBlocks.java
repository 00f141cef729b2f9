/*
 * Registers the mod's blocks under the functionalfeatures namespace through a deferred register.
 * Because registerBlock pairs every block with a same-named item, each block added here also adds
 * an entry to ModItems.ITEMS. Both registers need the mod event bus for either set of entries to
 * exist in the game.
 */
package brivavia.features.block;

import java.util.function.Supplier;

import brivavia.features.block.custom.LavaSpongeBlock;
import brivavia.features.block.custom.TinkerStationBlock;
import brivavia.features.block.custom.WetLavaSpongeBlock;
import brivavia.features.item.ModItems;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every block of the mod; each block also gets a BlockItem in ModItems.ITEMS under the same
 * id, since the creative tab lists them as items.
 */
public class ModBlocks {
    /**
     * Entries are created lazily: the suppliers below run only when Forge fires the block registry
     * event on the bus passed to register().
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "functionalfeatures");

    /**
     * Registered under the id tinker_station, not the field's name; the item registry and lookups
     * by id use that string.
     */
    public static final RegistryObject<Block> MOD_TABLE = registerBlock("tinker_station",
            () -> new TinkerStationBlock(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> LAVA_SPONGE = registerBlock("lava_sponge",
            () -> new LavaSpongeBlock(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> LAVA_SPONGE_WET = registerBlock("lava_sponge_wet",
            () -> new WetLavaSpongeBlock(BlockBehaviour.Properties.m_284310_()));
    // What a lava sponge becomes after taking lava.
    public static final RegistryObject<Block> LAVA_SPONGE_SOLID = registerBlock("lava_sponge_solid",
            () -> new Block(BlockBehaviour.Properties.m_284310_()));
    /**
     * A plain block with only its properties and no behaviour of its own.
     */
    public static final RegistryObject<Block> IRON_ALLOY_BLOCK = registerBlock("iron_alloy_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()));

    /**
     * The item supplier calls toReturn.get() only when the item registry event fires, which comes
     * after blocks, so the block is bound by then.
     */
    private static RegistryObject<Block> registerBlock(String name, Supplier<Block> block) {
        RegistryObject<Block> toReturn = BLOCKS.register(name, block);
        // The block item uses default item properties, so its stack size and other traits come
        // from those defaults.
        ModItems.ITEMS.register(name, () -> new BlockItem(toReturn.get(), new Item.Properties()));
        return toReturn;
    }

    /**
     * Attaches only BLOCKS; the paired block items appear only if ModItems.ITEMS is registered on
     * the same bus as well.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
