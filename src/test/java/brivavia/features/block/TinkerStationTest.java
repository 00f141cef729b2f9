/*
 * Drives the tinker station through right-clicks with a held stack, as a player would. An item
 * goes in first, then a module, and a mod tool then applies the module or, with no module in,
 * strips removable modules. Helpers place the block, click with a stack in the main hand, and
 * collect the item entities dropped in the level. The test base gives each test a fresh level and
 * player, so drops and block updates start empty.
 */
package brivavia.features.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import brivavia.features.ModTestBase;
import brivavia.features.block.entity.ModBlockEntities;
import brivavia.features.block.entity.TinkerStationEntity;
import brivavia.features.item.ModItems;
import brivavia.features.item.custom.modules.ModuleItem;
import brivavia.features.util.ModuleUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

/** Right-clicks on the tinker station: putting items in, applying and removing modules, breaking and saving. */
class TinkerStationTest extends ModTestBase {
    private final BlockPos pos = new BlockPos(0, 64, 0);
    private final BlockState state = ModBlocks.MOD_TABLE.get().m_49966_();

    /**
     * Placing with flag 3 creates the block entity that the cast relies on.
     */
    private TinkerStationEntity place() {
        level.m_7731_(pos, state, 3);
        return (TinkerStationEntity) level.m_7702_(pos);
    }

    /**
     * Clicks the top face with the stack in the main hand and returns that same stack, so callers
     * can see how the click shrank or damaged it.
     */
    private ItemStack click(ItemStack held) {
        hold(held);
        state.m_60664_(level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, pos, false));
        return held;
    }

    /**
     * Stacks of the item entities in the level in spawn order; tests take the last one as the
     * newest drop.
     */
    private List<ItemStack> dropped() {
        return level.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).toList();
    }

    /**
     * Order matters. A module offered to an empty station is refused and keeps its count of 2, the
     * sword goes in whole, then one of two modules goes in. The tool then applies the module,
     * costs one durability point and empties the module slot.
     */
    @Test
    void itemModuleAndToolApplyTheModuleThenTheItemComesBackOut() {
        TinkerStationEntity station = place();
        level.blockUpdates.clear();
        assertEquals(2, click(new ItemStack(ModItems.XP_MODULE.get(), 2)).m_41613_(), "a module cannot go in first");
        assertTrue(click(new ItemStack(Items.f_42388_)).m_41619_());
        assertEquals(1, click(new ItemStack(ModItems.XP_MODULE.get(), 2)).m_41613_());
        ItemStack tool = click(new ItemStack(ModItems.MOD_TOOL.get()));

        assertEquals(1, tool.m_41773_());
        assertTrue(station.getSecondItem().m_41619_());
        assertTrue(ModuleUtil.hasModule(station.getFirstItem(), ModItems.XP_MODULE.get()));
        // All four clicks send a block update, even the refused first one.
        assertEquals(4, level.blockUpdates.size(), "each right-click resends the block");

        // Rendering the station must draw the sword last, so the renderer shows the item held in
        // the first slot.
        Minecraft.m_91087_().m_167982_().getRenderer(ModBlockEntities.TINKER_STATION_ENTITY.get()).m_6922_(station, 0, new PoseStack(), null, 0, 0);
        assertSame(Items.f_42388_, Minecraft.m_91087_().m_91291_().rendered.get(Minecraft.m_91087_().m_91291_().rendered.size() - 1).stack().m_41720_());

        // An empty-hand click gives the finished sword, module attached, back to the hand and
        // empties the station.
        click(ItemStack.f_41583_);
        assertSame(Items.f_42388_, player.m_21120_(InteractionHand.MAIN_HAND).m_41720_());
        assertTrue(ModuleUtil.hasModule(player.m_21120_(InteractionHand.MAIN_HAND), ModItems.XP_MODULE.get()));
        assertTrue(station.getFirstItem().m_41619_());
    }

    /** Each refusal drops the module above the station and shows its text on the client's action bar. */
    @Test
    void refusalsDropTheModuleAndShowTheirText() {
        // Four refusals through assertRefused: an item already at its module limit, an
        // incompatible module, a module needing a higher tool tier, and a bundle that already has
        // its one active module.
        TinkerStationEntity station = place();
        ItemStack sword = ModuleUtil.giveModule(new ItemStack(Items.f_42388_), ModItems.XP_MODULE.get());
        assertRefused(station, sword, ModItems.PICKUP_MODULE.get(), "Item Cannot Support More Modules!");
        assertRefused(station, new ItemStack(Items.f_42388_), ModItems.SPUR_MODULE.get(), "Module Incompatible With Item!");
        assertRefused(station, new ItemStack(Items.f_42388_), new ModuleItem("Tier Two", false, false, false, 0, 2, new Item.Properties()), "Requires Mod Tool Tier 2!");
        ItemStack bundle = ModuleUtil.giveModule(new ItemStack(ModItems.ADVANCED_BUNDLE.get()), ModItems.QUIVER_MODULE.get());
        assertRefused(station, bundle, ModItems.XP_MODULE.get(), "Item Only Supports 1 Active Module!");
        // Each refusal dropped its module, so there are four drops.
        assertEquals(4, dropped().size());

        // The bundle left in the station still accepts a passive module after refusing an active
        // one, which brings it to two modules.
        click(new ItemStack(ModItems.PICKUP_MODULE.get()));
        click(new ItemStack(ModItems.MOD_TOOL.get()));
        assertEquals(2, ModuleUtil.getSpecsNumModules(station.getFirstItem()), "a bundle takes a second, passive module");
    }

    /**
     * Empties the station with a bare-hand click, puts in the target and then the module, and
     * reads the module count just before the tool click. The click must show the text on the
     * action bar, leave the count unchanged and drop that module as the newest entity.
     */
    private void assertRefused(TinkerStationEntity station, ItemStack target, Item module, String text) {
        click(ItemStack.f_41583_);
        click(target);
        click(new ItemStack(module));
        int before = ModuleUtil.getSpecsNumModules(station.getFirstItem());
        click(new ItemStack(ModItems.MOD_TOOL.get()));
        assertEquals(text, Minecraft.m_91087_().f_91065_.lastOverlayMessage().getString());
        assertEquals(before, ModuleUtil.getSpecsNumModules(station.getFirstItem()));
        assertSame(module, dropped().get(dropped().size() - 1).m_41720_());
    }

    /**
     * The bundle carries a removable pickup module, an elytra module and a stored stack of five
     * under its Items tag.
     */
    @Test
    void toolWithoutModuleRemovesRemovableModulesAndDropsStoredItems() {
        TinkerStationEntity station = place();
        ItemStack bundle = ModuleUtil.giveModule(new ItemStack(ModItems.ADVANCED_BUNDLE.get()), ModItems.PICKUP_MODULE.get());
        ModuleUtil.giveModule(bundle, ModItems.ELYTRA_MODULE.get());
        ListTag items = new ListTag();
        items.add(new ItemStack(Items.f_42688_, 5).m_41739_(new CompoundTag()));
        bundle.m_41784_().m_128365_("Items", items);
        click(bundle);
        ItemStack tool = click(new ItemStack(ModItems.MOD_TOOL.get()));

        List<Item> drops = dropped().stream().map(ItemStack::m_41720_).toList();
        // The tool drops the pickup module first and then the stored stack, keeps the elytra
        // module on the bundle, and removes the Items tag.
        assertEquals(List.of(ModItems.PICKUP_MODULE.get(), Items.f_42688_), drops);
        assertEquals(List.of(ModItems.ELYTRA_MODULE.get()), ModuleUtil.getSpecsModules(station.getFirstItem()).stream().map(ItemStack::m_41720_).toList());
        assertFalse(station.getFirstItem().m_41784_().m_128441_("Items"));
        assertEquals(1, tool.m_41773_());

        click(ItemStack.f_41583_);
        click(new ItemStack(Items.f_42388_));
        // On an item with nothing to remove, the tool takes no damage.
        assertEquals(0, click(new ItemStack(ModItems.MOD_TOOL.get())).m_41773_(), "nothing to remove leaves the tool undamaged");
    }

    /**
     * insertItem returns what it could not take. Slot 1 refuses a non-module outright and, from
     * two modules, takes one. Slot 0 takes the sword whole.
     */
    @Test
    void hopperFillsTheStationThroughItsCapabilityAndTheToolsLastPointBreaksIt() {
        TinkerStationEntity station = place();
        IItemHandler handler = station.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().orElseThrow();
        assertEquals(1, handler.insertItem(1, new ItemStack(Items.f_42450_), false).m_41613_(), "slot 1 takes only modules");
        assertEquals(1, handler.insertItem(1, new ItemStack(ModItems.XP_MODULE.get(), 2), false).m_41613_());
        assertTrue(handler.insertItem(0, new ItemStack(Items.f_42388_), false).m_41619_());
        ItemStack tool = new ItemStack(ModItems.MOD_TOOL.get());
        // Damage is set to max minus one, so the one-point cost of applying the module uses the
        // last point and leaves the tool stack empty.
        tool.m_41721_(tool.m_41776_() - 1);
        click(tool);
        assertTrue(ModuleUtil.hasModule(station.getFirstItem(), ModItems.XP_MODULE.get()));
        assertTrue(tool.m_41619_());
    }

    /**
     * Saves and loads the station into a fresh entity, and both slots must survive. The update
     * packet's tag applied to another entity, as a client would, must carry the module slot.
     */
    @Test
    void savedLoadedSentToClientAndDroppedWhenBroken() {
        TinkerStationEntity station = place();
        click(new ItemStack(Items.f_42388_));
        click(new ItemStack(ModItems.XP_MODULE.get()));
        assertTrue(station.getCapability(ForgeCapabilities.ITEM_HANDLER, null).isPresent());

        TinkerStationEntity loaded = new TinkerStationEntity(pos, state);
        loaded.m_142466_(station.m_187482_());
        assertSame(Items.f_42388_, loaded.getFirstItem().m_41720_());
        assertSame(ModItems.XP_MODULE.get(), loaded.getSecondItem().m_41720_());
        TinkerStationEntity client = new TinkerStationEntity(pos, state);
        client.handleUpdateTag(((ClientboundBlockEntityDataPacket) station.m_58483_()).tag());
        assertSame(ModItems.XP_MODULE.get(), client.getSecondItem().m_41720_());

        // Replacing the block with air drops both slots in slot order and removes the block
        // entity.
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        assertEquals(List.of(Items.f_42388_, ModItems.XP_MODULE.get()), dropped().stream().map(ItemStack::m_41720_).toList());
        assertNull(level.m_7702_(pos));
    }
}
