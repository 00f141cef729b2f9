/*
 * After the shared start in the test base, checks that chosen entries exist in the item and block
 * registries under the functionalfeatures namespace. It also checks that the main creative tab
 * lists its items in a fixed order, and that applying the mixins leaves no recorded errors.
 */
package brivavia.features;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import brivavia.features.block.ModBlocks;
import brivavia.features.item.ModCreativeModTabs;
import brivavia.features.item.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.host.MixinHost;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;

/** The mod started as the README starts it: registries, creative tab, and every mixin applied. */
class StartTest extends ModTestBase {
    @Test
    void registriesAndCreativeTabFilledAtStart() {
        assertEquals(new ResourceLocation("functionalfeatures", "advanced_bucket"), ForgeRegistries.ITEMS.getKey(ModItems.ADVANCED_BUCKET.get()));
        assertEquals(new ResourceLocation("functionalfeatures", "lava_sponge"), ForgeRegistries.BLOCKS.getKey(ModBlocks.LAVA_SPONGE.get()));
        // The tinker_station item resolves to a BlockItem whose block is the very MOD_TABLE
        // instance, which shows registerBlock paired the two under one id.
        assertSame(ModBlocks.MOD_TABLE.get(), ((BlockItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("functionalfeatures", "tinker_station"))).m_40614_());

        List<ItemStack> entries = new ArrayList<>(ModCreativeModTabs.JEFF_MAIN_TAB.get().getDisplayItems());
        // The size and some positions are pinned: 40 entries, the tinker station first, the
        // amethyst arrow at index 36 and the prismarine arrow last at 39. Adding or reordering tab
        // entries means updating these numbers.
        assertEquals(40, entries.size());
        assertSame(ModBlocks.MOD_TABLE.get().m_5456_(), entries.get(0).m_41720_());
        assertSame(ModItems.PRISMARINE_ARROW.get(), entries.get(39).m_41720_());
        assertSame(ModItems.AMETHYST_ARROW.get(), entries.get(36).m_41720_());
    }

    @Test
    void everyMixinApplies() {
        // audit() makes every pending mixin load and apply; the test then expects MixinHost.ERRORS
        // to be empty.
        MixinEnvironment.getCurrentEnvironment().audit();
        assertEquals(List.of(), MixinHost.ERRORS);
    }
}
