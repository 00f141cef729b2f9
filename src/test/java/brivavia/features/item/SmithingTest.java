/*
 * Runs the mod's smithing transform recipes directly on a three-slot container: tier upgrades per
 * item and material, the elytra merge with its item property and player rendering, and a
 * template's tooltip. smith() fills template, base and addition slots in that order, loads the
 * recipe by its id in the mod's namespace and assembles it; an empty result means the recipe
 * rejected the inputs. upgrade() reads an int from the result's "upgrades" compound, where every
 * tier upgrade here is checked.
 */
package brivavia.features.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import brivavia.features.ModTestBase;
import brivavia.features.util.ModuleUtil;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;

import org.junit.jupiter.api.Test;

/** The smithing table with the mod's recipes: tier upgrades, elytra merging and the templates' tooltips. */
class SmithingTest extends ModTestBase {
    private ItemStack smith(String recipe, Item template, ItemStack base, ItemStack addition) {
        SimpleContainer table = new SimpleContainer(3);
        table.m_6836_(0, new ItemStack(template));
        table.m_6836_(1, base);
        table.m_6836_(2, addition);
        // The recipe is loaded fresh for each call and assembled with the level's registry access.
        return SmithingTransformRecipe.load(new ResourceLocation("functionalfeatures", recipe)).m_5874_(table, level.m_9598_());
    }
    private ItemStack tier(String recipe, ItemStack base, Item material) { return smith(recipe, ModItems.TIER_SMITHING_TEMPLATE.get(), base, new ItemStack(material)); }
    private static int upgrade(ItemStack stack, String key) { return stack.m_41783_().m_128469_("upgrades").m_128451_(key); }

    @Test
    void bucketUpgradesTierByTierKeepingItsTagsUntilTheMaximum() {
        ItemStack bucket = new ItemStack(ModItems.ADVANCED_BUCKET.get());
        // An unrelated "kept" tag checks that upgrading carries over the base's existing data.
        bucket.m_41784_().m_128405_("kept", 5);
        ItemStack one = tier("advanced_bucket_tier_upgrade", bucket, ModItems.IRON_ALLOY.get());
        assertSame(ModItems.ADVANCED_BUCKET.get(), one.m_41720_());
        // Tiers start from none, so the first upgrade gives max 1 and the second 2.
        assertEquals(1, upgrade(one, "max"));
        assertEquals(5, one.m_41783_().m_128451_("kept"));
        ItemStack two = tier("advanced_bucket_tier_upgrade", one, ModItems.IRON_ALLOY.get());
        assertEquals(2, upgrade(two, "max"));
        // A third iron alloy yields an empty stack: 2 is the bucket's highest tier.
        assertTrue(tier("advanced_bucket_tier_upgrade", two, ModItems.IRON_ALLOY.get()).m_41619_());
    }

    @Test
    void eachItemTakesOnlyTheMaterialItsTierMapNames() {
        // The bucket refuses tough fabric and the bundle refuses iron alloy but takes tough
        // fabric; the minecart records its tier under "speed", the others under "max".
        assertTrue(tier("advanced_bucket_tier_upgrade", new ItemStack(ModItems.ADVANCED_BUCKET.get()), ModItems.TOUGH_FABRIC.get()).m_41619_());
        assertTrue(tier("advanced_bundle_tier_upgrade", new ItemStack(ModItems.ADVANCED_BUNDLE.get()), ModItems.IRON_ALLOY.get()).m_41619_());
        assertEquals(1, upgrade(tier("advanced_bundle_tier_upgrade", new ItemStack(ModItems.ADVANCED_BUNDLE.get()), ModItems.TOUGH_FABRIC.get()), "max"));
        assertEquals(1, upgrade(tier("advanced_minecart_tier_upgrade", new ItemStack(ModItems.ADVANCED_MINECART.get()), ModItems.IRON_ALLOY.get()), "speed"));
        assertEquals(1, upgrade(tier("advanced_bottle_tier_upgrade", new ItemStack(ModItems.ADVANCED_POTION_EMPTY.get()), ModItems.IRON_ALLOY.get()), "max"));
        // The merge template does not upgrade tiers, and the tier recipe needs its own template.
        assertTrue(smith("advanced_bucket_tier_upgrade", ModItems.MERGE_SMITHING_TEMPLATE.get(), new ItemStack(ModItems.ADVANCED_BUCKET.get()), new ItemStack(ModItems.IRON_ALLOY.get())).m_41619_());
    }

    @Test
    void elytraMergesAChestplateReadsItsLevelIsDrawnAndIsNotMergedTwice() {
        ItemStack chestplate = new ItemStack(Items.f_42473_);
        // The 9 set here must survive inside the merged elytra's "Armor" tag.
        chestplate.m_41721_(9);
        ItemStack merged = smith("elytra_merge", ModItems.MERGE_SMITHING_TEMPLATE.get(), new ItemStack(Items.f_42741_), chestplate);
        assertSame(Items.f_42741_, merged.m_41720_());
        ItemStack armor = ItemStack.m_41712_(merged.m_41783_().m_128469_("Armor"));
        assertSame(Items.f_42473_, armor.m_41720_());
        assertEquals(9, armor.m_41773_());
        assertTrue(ModuleUtil.hasModule(merged, ModItems.ELYTRA_MODULE.get()));
        ResourceLocation property = new ResourceLocation("functionalfeatures", "elytra");
        // The "elytra" item property reads 2 for this merged elytra and 0 for a plain one, the
        // value an item model can switch on.
        assertEquals(2f, ItemProperties.get(Items.f_42741_, property).m_142187_(merged, null, null, 0));
        assertEquals(0f, ItemProperties.get(Items.f_42741_, property).m_142187_(new ItemStack(Items.f_42741_), null, null, 0));

        player.m_150109_().m_6836_(38, merged);
        List<RenderType> drawn = new ArrayList<>();
        // Renders the player wearing the merged elytra and collects each requested render type;
        // the buffer lambda returns null because only the types are checked.
        Minecraft.m_91087_().playerRenderers.get("default").render(player, 0f, new PoseStack(), type -> { drawn.add(type); return null; }, 0);
        assertTrue(drawn.stream().anyMatch(t -> t.texture().equals(new ResourceLocation("functionalfeatures", "textures/entity/elytra_diamond.png"))));

        // An elytra that already holds armour gives an empty result when merged again.
        assertTrue(smith("elytra_merge", ModItems.MERGE_SMITHING_TEMPLATE.get(), merged, new ItemStack(Items.f_42481_)).m_41619_());
    }

    @Test
    void templateTooltipsShowOnlyTheirDescription() {
        List<Component> lines = new ArrayList<>();
        ModItems.MERGE_SMITHING_TEMPLATE.get().m_7373_(new ItemStack(ModItems.MERGE_SMITHING_TEMPLATE.get()), level, lines, TooltipFlag.NORMAL);
        // The tooltip holds exactly the title and the shared constant component, the latter
        // compared by identity.
        assertEquals(2, lines.size());
        assertEquals("Item Combination Upgrade", lines.get(0).getString());
        assertSame(CommonComponents.f_237098_, lines.get(1));
    }
}
