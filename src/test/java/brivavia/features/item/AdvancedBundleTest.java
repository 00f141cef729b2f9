package brivavia.features.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import brivavia.features.ModTestBase;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.util.ModuleUtil;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

/**
 * The advanced bundle: filling and emptying by clicks and use, the quiver module and double-click
 * gathering with the pickup module.
 */
class AdvancedBundleTest extends ModTestBase {
    /**
     * These initialisers run after ModTestBase's, so player must already be set by then.
     */
    private final Inventory inv = player.m_150109_();
    private final AbstractContainerMenu menu = player.f_36096_;

    private static ItemStack bundle(Item... modules) {
        ItemStack b = new ItemStack(ModItems.ADVANCED_BUNDLE.get());
        for (Item m : modules) ModuleUtil.giveModule(b, m);
        return b;
    }
    private void put(int slot, Item item, int n) { inv.m_6836_(slot, new ItemStack(item, n)); }
    private int count(int slot) { return inv.m_8020_(slot).m_41613_(); }
    private static List<Item> items(ItemStack b) { return AdvancedBundleItem.getContentList(b).stream().map(ItemStack::m_41720_).toList(); }
    private float property(ItemStack b) {
        return ItemProperties.get(b.m_41720_(), new ResourceLocation("functionalfeatures", "bundle")).m_142187_(b, level, player, 0);
    }

    @Test // right-clicking slots with the carried bundle fills it to 128 weight and no further; an empty slot gets the front stack
    void carriedBundleFillsToWeightLimitThenGivesFrontStack() {
        ItemStack b = bundle();
        put(9, Items.f_42398_, 64); put(10, Items.f_42416_, 60); put(11, Items.f_42484_, 64); put(12, Items.f_42402_, 1);
        menu.m_142503_(b);
        for (int s = 9; s <= 12; s++) menu.m_150399_(s, 1, ClickType.PICKUP, player);
        assertEquals(128, AdvancedBundleItem.getVolume(b));
        // The bundle takes 64 + 60 + 4 = 128 and stops there: 60 stay in slot 11 and slot 12 is
        // never touched.
        assertEquals(List.of(0, 0, 60, 1), List.of(count(9), count(10), count(11), count(12)));
        // Contents are listed newest first.
        assertEquals(List.of(Items.f_42484_, Items.f_42416_, Items.f_42398_), items(b));
        assertTrue(b.m_41720_().m_142522_(b));
        // A full bundle shows the widest bar, 13, and its model property is 1.
        assertEquals(13, b.m_41720_().m_142158_(b));
        assertEquals(1f, property(b));
        menu.m_150399_(13, 1, ClickType.PICKUP, player);
        // The front stack is the last one added, so the 4 most recently taken come out and the
        // weight drops from 128 to 124.
        assertEquals(new ItemStack(Items.f_42484_, 4).toString(), inv.m_8020_(13).toString());
        assertEquals(124, AdvancedBundleItem.getVolume(b));
    }

    @Test // use drops every stored stack at the player and empties the bundle; an empty bundle's use fails
    void useEmptiesBundle() {
        ItemStack b = hold(bundle());
        AdvancedBundleItem.tryAdd(b, new ItemStack(Items.f_42398_, 5));
        AdvancedBundleItem.tryAdd(b, new ItemStack(Items.f_42416_, 7));
        assertTrue(b.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_().m_19077_());
        List<String> dropped = level.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_().toString()).toList();
        // Stacks drop front first: the 7 added last come before the 5.
        assertEquals(List.of(new ItemStack(Items.f_42416_, 7).toString(), new ItemStack(Items.f_42398_, 5).toString()), dropped);
        assertTrue(items(b).isEmpty());
        assertEquals(0f, property(b));
        assertFalse(b.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_().m_19077_());
    }

    @Test // a bundle in a slot takes a carried stack, or gives its front one to an empty hand; the quiver takes arrows and all_ammos items only
    void quiverTakesOnlyAmmo() {
        ItemStack b = bundle(ModItems.QUIVER_MODULE.get());
        inv.m_6836_(9, b);
        for (Item item : List.of(Items.f_42398_, Items.f_42412_, Items.f_42688_, ModItems.SPLASH_AMMO.get())) {
            menu.m_142503_(new ItemStack(item, 2));
            menu.m_150399_(9, 1, ClickType.PICKUP, player);
            // Only the first item is refused and stays on the cursor; the other three go into the
            // quiver.
            assertEquals(item == Items.f_42398_ ? 2 : 0, menu.m_142621_().m_41613_());
        }
        assertEquals(List.of(ModItems.SPLASH_AMMO.get(), Items.f_42688_, Items.f_42412_), items(b));
        menu.m_150399_(9, 1, ClickType.PICKUP, player); // empty hand: the front stack comes out
        assertEquals(new ItemStack(ModItems.SPLASH_AMMO.get(), 2).toString(), menu.m_142621_().toString());
        assertEquals("item.functionalfeatures.advanced_bundle.quiver", b.m_41720_().m_7626_(b).getString());
        // A quiver bundle that still holds items reports 3.
        assertEquals(3f, property(b));
        put(10, Items.f_42398_, 5);
        menu.m_142503_(b);
        menu.m_150399_(10, 1, ClickType.PICKUP, player); // refused, so the click falls through to a plain swap
        assertEquals(5, menu.m_142621_().m_41613_());
        // Two stacks remain after the front one was taken out.
        assertEquals(2, items(b).size());
    }

    @Test // a double click in the player's menu with a carried collector pulls matching stacks from inventory 9-35, not the hotbar, off hand or other items
    void doubleClickGathersMatchingStacks() {
        ItemStack b = bundle(ModItems.PICKUP_MODULE.get());
        AdvancedBundleItem.tryAdd(b, new ItemStack(Items.f_42398_, 1));
        put(3, Items.f_42398_, 20); put(7, Items.f_42398_, 20); put(40, Items.f_42398_, 5);
        put(9, Items.f_42398_, 20); put(35, Items.f_42398_, 7); put(20, Items.f_42416_, 10);
        menu.m_142503_(b);
        menu.m_150399_(5, 0, ClickType.PICKUP_ALL, player);
        assertEquals(List.of(20, 20, 5, 0, 0, 10), List.of(count(3), count(7), count(40), count(9), count(35), count(20)));
        // The stored 1, plus 20 from slot 9 and 7 from slot 35, makes 28; hotbar slots 3 and 7,
        // off-hand slot 40 and the other item in slot 20 are left alone.
        assertEquals(28, AdvancedBundleItem.getVolume(b));
    }

    @Test // with no match it takes any allowed stack (no bundles, no food, no hotbar) and stops once full
    void doubleClickWithoutMatchTakesAllowedStacksUntilFull() {
        ItemStack b = bundle(ModItems.PICKUP_MODULE.get());
        put(0, Items.f_42398_, 64); put(9, Items.f_151058_, 1); put(10, Items.f_42400_, 1);
        put(11, Items.f_42398_, 64); put(12, Items.f_42416_, 64); put(13, Items.f_42484_, 64);
        menu.m_142503_(b);
        menu.m_150399_(5, 0, ClickType.PICKUP_ALL, player);
        // Slots 11 and 12 fill the bundle to 64 + 64 = 128, so slot 13 stays full; slots 9 and 10
        // are refused and hotbar slot 0 is skipped.
        assertEquals(List.of(64, 1, 1, 0, 0, 64), List.of(count(0), count(9), count(10), count(11), count(12), count(13)));
        assertEquals(128, AdvancedBundleItem.getVolume(b));
    }

    @Test // a collector with the quiver gathers only ammo; a bundle without the module gathers nothing
    void doubleClickRules() {
        ItemStack b = bundle(ModItems.PICKUP_MODULE.get(), ModItems.QUIVER_MODULE.get());
        put(9, Items.f_42398_, 10); put(10, Items.f_42412_, 10);
        menu.m_142503_(b);
        menu.m_150399_(5, 0, ClickType.PICKUP_ALL, player);
        // With the quiver module only the ammo in slot 10 is gathered.
        assertEquals(List.of(10, 0), List.of(count(9), count(10)));
        ItemStack plain = bundle();
        menu.m_142503_(plain);
        menu.m_150399_(5, 0, ClickType.PICKUP_ALL, player);
        assertEquals(10, count(9));
        assertTrue(items(plain).isEmpty());
    }
}
