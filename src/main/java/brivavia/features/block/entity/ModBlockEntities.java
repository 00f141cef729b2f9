/*
 * Registers the tinker station's block entity type in a deferred register under the
 * "functionalfeatures" namespace, binding TinkerStationEntity's constructor to
 * ModBlocks.MOD_TABLE. register must be called with an event bus for the entry to be created.
 */
package brivavia.features.block.entity;

import brivavia.features.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "functionalfeatures");

    /**
     * The supplier runs only when the deferred register builds the entry, so ModBlocks.MOD_TABLE
     * must already be registered by then; m_58966_ is given null.
     */
    public static final RegistryObject<BlockEntityType<TinkerStationEntity>> TINKER_STATION_ENTITY =
            BLOCK_ENTITIES.register("tinker_station_entity", () -> BlockEntityType.Builder.m_155273_(
                    TinkerStationEntity::new, ModBlocks.MOD_TABLE.get()).m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
