/*
 * Two-slot inventory behind the tinker station: slot 0 holds one upgradable item and slot 1 holds
 * one module. Player use comes through interact. An empty hand takes the newest item out, a
 * non-tool item is offered to the slots, and a ModToolItem runs useTool, which either installs the
 * module into a copy of the item or strips the removable modules from it. Every change calls
 * m_6596_. The same item list is saved, sent to clients in the update tag, and exposed through the
 * item capability built in onLoad, whose slot rules mirror addItem.
 */
package brivavia.features.block.entity;

import java.util.List;

import brivavia.features.item.custom.ModToolItem;
import brivavia.features.item.custom.modules.ModuleItem;
import brivavia.features.networking.ModMessages;
import brivavia.features.networking.packet.CannotApplyS2CPacket;
import brivavia.features.util.ModTags;
import brivavia.features.util.ModuleUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TinkerStationEntity extends BlockEntity {

    /**
     * This handler is what the item capability exposes; onLoad builds it over "items" below.
     */
    private ItemStackHandler itemHandler;

    private static final int ITEM_SLOT = 0;
    private static final int MODULE_SLOT = 1;

    /**
     * Two entries, indexed by ITEM_SLOT and MODULE_SLOT; m_142466_ replaces this list when data is
     * loaded.
     */
    private NonNullList<ItemStack> items = NonNullList.m_122780_(2, ItemStack.f_41583_);
    private int flag = 0;

    /**
     * Stays empty until onLoad runs, so capability queries made before then get an empty optional.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    protected final ContainerData data = new ContainerData() {
        @Override
        public int m_6413_(int pIndex) {
            return 0;
        }

        @Override
        public void m_8050_(int pIndex, int pValue) {}

        @Override
        public int m_6499_() {
            return 0;
        }
    };

    public TinkerStationEntity(BlockPos pPos, BlockState pState) {
        super(ModBlockEntities.TINKER_STATION_ENTITY.get(), pPos, pState);
    }

    public void doSounds(BlockPos pPos, SoundEvent pSound) {
        // Does nothing while f_58857_ is null; otherwise the sound plays at the given position
        // with volume and pitch 1.
        if (this.f_58857_ != null) {
            this.f_58857_.m_5594_(null, pPos, pSound, SoundSource.BLOCKS, 1f, 1f);
        }
    }

    @Override
    public void m_142466_(@NotNull CompoundTag pTag) {
        super.m_142466_(pTag);
        items = NonNullList.m_122780_(9, ItemStack.f_41583_);
        // A tag without "Flag" keeps the current value instead of resetting it to 0.
        if (pTag.m_128441_("Flag")) {
            flag = pTag.m_128451_("Flag");
        }
        ContainerHelper.m_18980_(pTag, items);
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag pTag) { // SaveAdditional
        super.m_183515_(pTag);
        ContainerHelper.m_18973_(pTag, items);
        pTag.m_128405_("Flag", flag);
    }

    /**
     * Picks one of three cases by what the hand holds. A ModToolItem acts only when slot 0 is
     * filled, so a tool used on an empty station does nothing.
     */
    public void interact(Player pPlayer, InteractionHand pHand, Level pLevel, BlockPos pPos) {
        ItemStack stack = pPlayer.m_21120_(pHand);

        // Pull out item
        if (stack.m_41619_()) {
            // takeItem hands back the stored stack itself, which goes straight into the empty
            // hand; the sound plays only when something came out.
            ItemStack newstack = takeItem();
            if (!newstack.m_41619_()) {
                pPlayer.m_21008_(pHand, newstack);
                doSounds(pPos, SoundEvents.f_12019_);
            }
        } else if (!(stack.m_41720_() instanceof ModToolItem)) { // If not tool, attempt add item
            // One item leaves the hand only after addItem has accepted it; addItem stores its own
            // one-count stack made by m_255036_(1).
            if (addItem(stack)) {
                stack.m_41774_(1);
                doSounds(pPos, SoundEvents.f_12017_);
            }
        } else if (!getFirstItem().m_41619_()) {
            useTool(stack, pLevel, pPos, pPlayer);
        }
    }

    /**
     * Fills the first empty slot, checking slot 0 before slot 1. If the stack does not suit that
     * slot, it is refused outright rather than tried in the next one. For example, with both slots
     * empty a module is refused because slot 0 wants an ALL_UPGRADABLE item. Returns false when
     * both slots are full.
     */
    public boolean addItem(ItemStack istack) {
        for (int i = 0; i < 2; i++) {
            if (items.get(i).m_41619_()) {
                if (i == ITEM_SLOT && !istack.m_204117_(ModTags.Items.ALL_UPGRADABLE)) {
                    return false;
                }
                if (i == MODULE_SLOT && !(istack.m_41720_() instanceof ModuleItem)) {
                    return false;
                }

                items.set(i, istack.m_255036_(1));
                m_6596_();
                return true;
            }
        }
        return false;
    }

    /**
     * Checks slot 1 before slot 0, so a module comes out before the item under it; when both slots
     * are empty it returns ItemStack.f_41583_, the same value used to clear a slot.
     */
    public ItemStack takeItem() {
        for (int i = 1; i > -1; i--) {
            if (!items.get(i).m_41619_()) {
                ItemStack istack  = items.get(i);
                items.set(i, ItemStack.f_41583_);
                m_6596_();
                return istack;
            }
        }

        return ItemStack.f_41583_;
    }

    /**
     * With a module in slot 1, tries to install it into a copy of slot 0's item. Without one,
     * removes every module that allows removal and drops the item's stored "Items" contents. In
     * both cases the output copy ends up in slot 0 and slot 1 is cleared. The tool takes one
     * damage unless the removal path found no modules at all.
     */
    public void useTool(ItemStack tool, Level level, BlockPos pos, Player player) {
        ItemStack target = this.getFirstItem();
        ItemStack modstack = this.getSecondItem();
        List<ItemStack> mods = ModuleUtil.getSpecsModules(target);

        // The drop point is the block centre horizontally, 1.15 above its base; for example, pos
        // (10, 64, -3) gives (10.5, 65.15, -2.5).
        double xpos = pos.m_123341_() + 0.5;
        double ypos = pos.m_123342_() + 1.15;
        double zpos = pos.m_123343_() + 0.5;

        if (target.m_41619_())
            return;

        boolean damageflag = true;

        ItemStack output = target.m_41777_();
        String fail = null;

        // Apply Module
        if (!modstack.m_41619_()) {

            // Set when any module already on the item reports getActive or getInventoryActive; it
            // blocks a second module that reports either.
            boolean activeflag = false;
            for (ItemStack appliedmod : mods) {
                if (appliedmod.m_41720_() instanceof ModuleItem) {
                    ModuleItem moditem = (ModuleItem) appliedmod.m_41720_();
                    if (moditem.getActive() || moditem.getInventoryActive())
                        activeflag = true;
                }
            }

            int max = ModuleUtil.getSpecsMaxModules(target);
            int num = ModuleUtil.getSpecsNumModules(target);

            int tooltier = ((ModToolItem)tool.m_41720_()).getTier();
            boolean applyflag = false;
            // Checks run in order: room left and module type, then the one-active rule, then tool
            // tier against module tier, then the module's CanApply. The first one that fails sets
            // the message; for example, a tier 1 tool with a tier 2 module gives "Requires Mod
            // Tool Tier 2!". A non-module in slot 1 with room left sets no message.
            if (num < max && (modstack.m_41720_() instanceof ModuleItem)) {
                ModuleItem mod = (ModuleItem) modstack.m_41720_();
                if (activeflag && (mod.getInventoryActive() || mod.getActive())) {
                    fail = "Item Only Supports 1 Active Module!";
                } else {
                    int modtier = mod.getTier();
                    if (tooltier >= modtier) {
                        if (mod.CanApply(target, modstack)) {
                            ModuleUtil.giveModule(output, mod);
                            applyflag = true;

                            doSounds(pos, SoundEvents.f_12471_);
                        } else {
                            fail = mod.CannotApplyText(target, modstack);
                        }
                    } else {
                        fail = "Requires Mod Tool Tier " + modtier + "!";
                    }
                }
            } else if (num >= max) {
                fail = "Item Cannot Support More Modules!";
            }

            // On any failure the slot 1 stack is spawned above the station instead of kept. The
            // message is sent only when one was set, and the cast assumes a ServerPlayer, matching
            // TinkerStationBlock calling interact only when m_5776_ is false.
            if (!applyflag) {
                if (fail != null) {

                    ModMessages.sendtoplayer(new CannotApplyS2CPacket(fail), (ServerPlayer) player);
                }

                ItemEntity modEntity = new ItemEntity(level, xpos, ypos, zpos, modstack);
                level.m_7967_(modEntity);

                doSounds(pos, SoundEvents.f_12494_);
            }
        } else {
            // Modules whose CanRemove is false are written back into outputlist; removable ones
            // spawn as entities. Entries that are not ModuleItem are not carried into outputlist.
            List<ItemStack> list = ModuleUtil.getSpecsModules(target);
            CompoundTag tags = target.m_41784_();
            ListTag outputlist = new ListTag();

            // Remove Module(s)
            if (!list.isEmpty()) {
                boolean didremoval = false;
                for (ItemStack oldmod : list) {
                    if (oldmod.m_41720_() instanceof ModuleItem) {
                        ModuleItem modItem = (ModuleItem) oldmod.m_41720_();
                        if (!modItem.CanRemove(target, oldmod)) {
                            outputlist.add(oldmod.m_41739_(new CompoundTag()));
                        } else {
                            ItemEntity modEntity = new ItemEntity(level, xpos, ypos, zpos, oldmod);
                            level.m_7967_(modEntity);
                            didremoval = true;
                        }
                    }
                }

                if (didremoval) {
                    doSounds(pos, SoundEvents.f_12494_);
                }

                // Drop the tool's stored contents
                if (tags.m_128441_("Items")) {
                    // 10 is the NBT compound type id, so only compound entries of "Items" are read
                    // and dropped.
                    ListTag listtag = tags.m_128437_("Items", 10);
                    for (int i = 0; i < listtag.size(); ++i) {
                        CompoundTag compoundtag1 = listtag.m_128728_(i);
                        ItemStack itemstack = ItemStack.m_41712_(compoundtag1);

                        ItemEntity itemEntity = new ItemEntity(level, xpos, ypos, zpos, itemstack);
                        level.m_7967_(itemEntity);
                    }

                    tags.m_128473_("Items");
                }

                // output takes the target's tag, with "Items" already removed above, and its
                // "modules" list is replaced by outputlist, so only modules that refused removal
                // remain. An item with no modules skips all of this, keeps its stored contents and
                // spares the tool.
                output.m_41751_(tags);
                CompoundTag compound = output.m_41784_();
                compound.m_128365_("modules", outputlist);

            } else {
                damageflag = false;
            }
        }

        // m_220157_(1, ...) is applied to the tool, and when it returns true the tool stack
        // shrinks by one.
        if (damageflag && tool.m_220157_(1, RandomSource.m_216327_(), null))
            tool.m_41774_(1);

        // Clearing both slots consumes a module that was installed, while one that failed was
        // already spawned as an entity above; slot 0 then receives the output copy.
        items.clear();
        items.set(ITEM_SLOT, output);

        m_6596_();
    }

    public void drops() { // Helper function
        // Nothing drops while f_58857_ is null.
        if (this.f_58857_ == null)
            return;

        // Makes new inventory, puts everything inside, drop it and all its nonempty contents
        SimpleContainer inventory = new SimpleContainer(2);
        for (int i = 0; i < 2; i++) {
            inventory.m_6836_(i, items.get(i));
        }

        // Both slots are copied into a fresh two-slot container and handed to Containers.m_19002_
        // together with this entity's position.
        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    public ItemStack getFirstItem() {
        return this.items.get(ITEM_SLOT);
    }

    public ItemStack getSecondItem() {
        return this.items.get(MODULE_SLOT);
    }

    public NonNullList<ItemStack> getItems() {
        return items;
    }

    // Show changes to client
    @NotNull
    @Override
    public CompoundTag m_5995_() {
        // The update tag reuses the save format through m_183515_, so clients receive the items
        // and "Flag" exactly as they are stored.
        CompoundTag nbt = new CompoundTag();
        m_183515_(nbt);
        return nbt;
    }

    public void handleUpdateTag(CompoundTag tag) {
        // The update tag is applied through the same load path, which replaces the whole item
        // list.
        m_142466_(tag);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    // Capabilities

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Only the item handler capability is served here; until onLoad runs, that optional is
        // empty.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }

        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // The capability exists only once loaded and is invalidated with the caps. It works on the
        // loaded items and takes what addItem takes: one upgradable item in slot 0, one module in 1.
        itemHandler = new ItemStackHandler(items) {
            @Override
            public boolean isItemValid(int slot, @NotNull ItemStack stack) {
                // Slot 0 accepts only ALL_UPGRADABLE items, slot 1 only a ModuleItem, and any
                // other slot number is refused.
                return slot == ITEM_SLOT ? stack.m_204117_(ModTags.Items.ALL_UPGRADABLE) : slot == MODULE_SLOT && stack.m_41720_() instanceof ModuleItem;
            }

            @Override
            public int getSlotLimit(int slot) {
                return 1;
            }

            @Override
            protected void onContentsChanged(int slot) {
                // Changes made through the handler call m_6596_, just like direct edits in addItem
                // and takeItem.
                m_6596_();
            }
        };
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating the optional tells its holders that the handler is gone; the next onLoad
        // builds a new handler and optional.
        lazyItemHandler.invalidate();
    }
}
