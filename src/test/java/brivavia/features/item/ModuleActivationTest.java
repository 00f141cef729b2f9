/*
 * Drives module activation as a player would: a key press on the client becomes a server action
 * whose result returns as an action-bar line and a sound packet. Each test posts the mod's key and
 * tick events on the Forge bus, then checks item state, the client's overlay messages or the last
 * packet sent to the player. Tests cover which slot is tried first, quiver rotation, a held key
 * over an inventory slot, the elytra and trident swaps, cooldowns, the elytra boost and module
 * tooltips. Setup links SimpleChannel to the test player and clears key state before and after
 * each test, so presses do not leak between tests.
 */
package brivavia.features.item;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

import brivavia.features.ModTestBase;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.util.KeyBindings;
import brivavia.features.util.ModuleUtil;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.network.simple.SimpleChannel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The activate and boost keys pressed on the client, handled on the server, answered on the client's action bar. */
class ModuleActivationTest extends ModTestBase {
    private final Minecraft mc = Minecraft.m_91087_();

    @BeforeEach
    void client() {
        // Channel messages are handled for this player, joining the client and server sides within
        // one test.
        SimpleChannel.serverPlayer = player;
        // Calls both bindings until neither returns true, so no queued press carries into the
        // test.
        while (KeyBindings.ACTIVATE_KEY.m_90859_() || KeyBindings.ELYTRA_BOOST_KEY.m_90859_()) { }
        releaseKeys();
    }

    /**
     * Releases every raw key, then lets two client ticks pass so held-key handling sees the
     * release; setup calls it too.
     */
    @AfterEach
    void releaseKeys() {
        InputConstants.releaseAll();
        tick(2);
    }

    /**
     * Posts the key event with the binding's key code while the binding is down, then releases it,
     * modelling one short press.
     */
    private void press(KeyMapping key) {
        key.press();
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key.getKey().m_84873_(), 0, 1, 0));
        key.release();
    }

    /**
     * Held-key behaviour in these tests advances only through ticks posted here, in END phase.
     */
    private void tick(int n) {
        for (int i = 0; i < n; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private ItemStack with(Item item, Item module) { return ModuleUtil.giveModule(new ItemStack(item), module); }
    /**
     * The single stack is written straight into the bundle's "Items" list as a saved compound.
     */
    private ItemStack quiver(Item content, int count) {
        ItemStack quiver = with(ModItems.ADVANCED_BUNDLE.get(), ModItems.QUIVER_MODULE.get());
        ListTag items = new ListTag();
        items.add(new ItemStack(content, count).m_41739_(new CompoundTag()));
        quiver.m_41784_().m_128365_("Items", items);
        return quiver;
    }
    private String actionBar() { return mc.f_91065_.lastOverlayMessage().getString(); }
    /**
     * Casts the newest packet sent to the player, so the test fails if that packet is not a sound.
     */
    private SoundEvent lastSound() { return ((ClientboundSoundPacket) player.f_8906_.sent.get(player.f_8906_.sent.size() - 1)).sound().value(); }

    @Test
    void activateKeyRunsTheFirstActiveModuleAndShowsItsText() {
        assertTrue(mc.f_91066_.keyMappings.containsAll(List.of(KeyBindings.ACTIVATE_KEY, KeyBindings.ELYTRA_BOOST_KEY)));
        ItemStack sword = hold(with(Items.f_42388_, ModItems.XP_MODULE.get()));
        ItemStack offhand = with(Items.f_42383_, ModItems.XP_MODULE.get());
        // Inventory slot 40 is the off hand.
        player.m_150109_().m_6836_(40, offhand);

        // The sword in the selected slot is tried first and takes the press.
        press(KeyBindings.ACTIVATE_KEY);
        assertTrue(ModuleUtil.getSpecsActive(sword));
        assertFalse(ModuleUtil.getSpecsActive(offhand), "only the first module that activates fires");
        assertEquals("Xp Siphon: Active", actionBar());
        assertSame(SoundEvents.f_11897_, lastSound());

        // A second press toggles the same module off again.
        press(KeyBindings.ACTIVATE_KEY);
        assertEquals("Xp Siphon: Inactive", actionBar());
        // With the main hand emptied, the press falls through to the off-hand item.
        hold(ItemStack.f_41583_);
        press(KeyBindings.ACTIVATE_KEY);
        assertTrue(ModuleUtil.getSpecsActive(offhand), "the off hand comes after the selected slot");
    }

    @Test
    void activateKeyLeavesPlainStacksStacking() {
        ItemStack flint = hold(new ItemStack(Items.f_42484_));
        press(KeyBindings.ACTIVATE_KEY);
        player.m_150109_().m_36054_(new ItemStack(Items.f_42484_));
        // Had the press written data onto the plain stack, the added item would not merge and the
        // count would stay 1.
        assertEquals(2, flint.m_41613_());
    }

    @Test // the quiver's slot is tried only while a projectile weapon is selected: [A1, A2, B, C] -> [B, C, A1, A2] -> [C, A1, A2, B]
    void activateKeyWithBowHeldRotatesTheQuiver() {
        ItemStack quiver = with(ModItems.ADVANCED_BUNDLE.get(), ModItems.QUIVER_MODULE.get());
        Item a = Items.f_42412_, b = Items.f_42737_, c = Items.f_42688_;
        // tryAdd puts each new stack in front, so adding C3, B4, A64, A10 gives [A10, A64, B4,
        // C3]; the rotation then moves the leading run of one item to the back, giving counts 4,
        // 3, 10, 64.
        for (ItemStack s : List.of(new ItemStack(c, 3), new ItemStack(b, 4), new ItemStack(a, 64), new ItemStack(a, 10)))
            AdvancedBundleItem.tryAdd(quiver, s);
        player.m_150109_().m_6836_(20, quiver);
        hold(new ItemStack(Items.f_42411_));
        press(KeyBindings.ACTIVATE_KEY);
        assertEquals(List.of(b, c, a, a), contents(quiver));
        assertEquals(List.of(4, 3, 10, 64), AdvancedBundleItem.getContentList(quiver).stream().map(ItemStack::m_41613_).toList());
        // With a non-weapon held the quiver is not tried and its order stays.
        hold(new ItemStack(Items.f_42398_));
        press(KeyBindings.ACTIVATE_KEY);
        assertEquals(List.of(b, c, a, a), contents(quiver));
        hold(new ItemStack(Items.f_42411_));
        press(KeyBindings.ACTIVATE_KEY);
        // The second rotation moves only B, a run of one.
        assertEquals(List.of(c, a, a, b), contents(quiver));
    }

    private static List<Item> contents(ItemStack bundle) { return AdvancedBundleItem.getContentList(bundle).stream().map(ItemStack::m_41720_).toList(); }

    @Test
    void heldKeyOverHoveredSlotActivatesOnceNotInCraftingGrid() {
        ItemStack sword = with(Items.f_42388_, ModItems.XP_MODULE.get());
        player.m_150109_().m_6836_(9, sword);
        InventoryScreen screen = new InventoryScreen(player);
        mc.setScreen(screen);
        // Hovering inventory slot 9, where the sword lies, makes the held key act on that stack
        // rather than on the hands.
        screen.setSlotUnderMouse(new Slot(player.m_150109_(), 9, 0, 0));
        int shown = mc.f_91065_.overlayMessages.size();

        // Holding raw key 96 for five ticks over the slot leaves the module active and adds no
        // overlay message for the xp result.
        InputConstants.press(96);
        tick(5);
        assertTrue(ModuleUtil.getSpecsActive(sword));
        assertEquals(shown, mc.f_91065_.overlayMessages.size(), "no inventory result for xp");

        InputConstants.release(96);
        tick(2);
        // The crafting grid is a proxy whose methods all return null, enough to give the hovered
        // slot a CraftingContainer.
        CraftingContainer grid = (CraftingContainer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { CraftingContainer.class }, (p, m, a) -> null);
        screen.setSlotUnderMouse(new Slot(grid, 9, 0, 0));
        InputConstants.press(96);
        tick(5);
        // Still active: a hold over a crafting-grid slot must not toggle the sword off.
        assertTrue(ModuleUtil.getSpecsActive(sword));
    }

    @Test
    void elytraModuleSwapsChestplateAndElytra() {
        ItemStack chest = with(Items.f_42469_, ModItems.ELYTRA_MODULE.get());
        // The 7 set here is read back after the round trip, showing the chestplate comes back
        // whole.
        chest.m_41721_(7);
        // Inventory slot 38 holds the chest armour.
        player.m_150109_().m_6836_(38, chest);

        press(KeyBindings.ACTIVATE_KEY);
        // The swapped-in elytra carries the module itself, which is what lets the second press
        // swap back.
        ItemStack elytra = player.m_150109_().m_8020_(38);
        assertSame(Items.f_42741_, elytra.m_41720_());
        assertTrue(ModuleUtil.hasModule(elytra, ModItems.ELYTRA_MODULE.get()));

        press(KeyBindings.ACTIVATE_KEY);
        ItemStack back = player.m_150109_().m_8020_(38);
        assertSame(Items.f_42469_, back.m_41720_());
        assertEquals(7, back.m_41773_());
        // The returned chestplate stores the elytra under its "Elytra" tag.
        assertSame(Items.f_42741_, ItemStack.m_41712_(back.m_41783_().m_128469_("Elytra")).m_41720_());
    }

    @Test
    void tridentMedallionSwapsEnchantmentsAtMaxLevel() {
        ItemStack trident = with(Items.f_42713_, ModItems.TRIDENT_ENCHANT_MEDALLION.get());
        trident.m_41663_(Enchantments.f_44957_, 1);
        hold(trident);

        press(KeyBindings.ACTIVATE_KEY);
        // The first press replaces the single level-1 enchantment with two others, at levels 1 and
        // 3, and names the first on the action bar.
        assertEquals(Map.of(Enchantments.f_44958_, 1, Enchantments.f_44955_, 3), player.m_21205_().getAllEnchantments());
        assertEquals("Activated: enchantment.minecraft.channeling", actionBar());

        press(KeyBindings.ACTIVATE_KEY);
        // The second press restores the original at level 3, not the level 1 it started with.
        assertEquals(Map.of(Enchantments.f_44957_, 3), player.m_21205_().getAllEnchantments());
        assertEquals("Activated: enchantment.minecraft.riptide III", actionBar());
    }

    @Test
    void failSoundAndCooldownBlockingTheNextPress() {
        ItemStack boots = with(Items.f_42475_, ModItems.SPUR_MODULE.get());
        player.m_150109_().m_6836_(36, boots);
        // Unmounted, the spur module fails: fail sound and no cooldown.
        press(KeyBindings.ACTIVATE_KEY);
        assertSame(SoundEvents.f_11978_, lastSound());
        assertFalse(player.m_36335_().m_41519_(Items.f_42475_));

        // Riding a horse lets it succeed, which starts a cooldown on the boots; the press during
        // that cooldown plays the fail sound again.
        player.m_20329_(EntityType.HORSE.m_20615_(level));
        press(KeyBindings.ACTIVATE_KEY);
        assertSame(SoundEvents.f_11972_, lastSound());
        assertTrue(player.m_36335_().m_41519_(Items.f_42475_));
        press(KeyBindings.ACTIVATE_KEY);
        assertSame(SoundEvents.f_11978_, lastSound());
    }

    @Test
    void boostLaunchesInventoryFireworkThenQuivers() {
        ItemStack rocket = new ItemStack(Items.f_42688_);
        player.m_150109_().m_6836_(3, rocket);
        ItemStack quiver = quiver(Items.f_42688_, 3);
        player.m_150109_().m_6836_(4, quiver);

        press(KeyBindings.ELYTRA_BOOST_KEY);
        assertEquals(0, rockets(), "nothing while not gliding");
        // The boost launches only after this call, matching the "not gliding" message above.
        player.m_36320_();
        press(KeyBindings.ELYTRA_BOOST_KEY);
        assertEquals(1, rockets());
        // The loose rocket in slot 3 is spent before the quiver's.
        assertTrue(rocket.m_41619_());
        press(KeyBindings.ELYTRA_BOOST_KEY);
        assertEquals(2, rockets());
        // The next boost draws from the quiver, whose first stored stack drops from 3 to 2; tag
        // type 10 reads the list's compound entries.
        assertEquals(2, ItemStack.m_41712_(quiver.m_41783_().m_128437_("Items", 10).m_128728_(0)).m_41613_());
    }

    private long rockets() { return level.entities.stream().filter(e -> e instanceof FireworkRocketEntity).count(); }

    @Test
    void tooltipsShowModuleLinesAndModuleDetails() {
        List<Component> lines = new ArrayList<>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(quiver(Items.f_42412_, 8), player, lines, TooltipFlag.NORMAL));
        assertTrue(lines.stream().anyMatch(c -> c.getString().equals("Selected: item.minecraft.arrow")), lines.toString());

        List<Component> module = new ArrayList<>();
        // Raw key 340 is held while the module's own tooltip is built, and the expected lines then
        // include the "Applies To:" details.
        InputConstants.press(340);
        ModItems.XP_MODULE.get().m_7373_(new ItemStack(ModItems.XP_MODULE.get()), level, module, TooltipFlag.NORMAL);
        assertEquals(List.of("Active Module", "Applies To:", " item.functionalfeatures.xp_module.applyto"), module.stream().map(Component::getString).toList());
    }
}
