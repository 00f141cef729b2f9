/*
 * Implements a bundle whose capacity is read from AdvancedItemUtil.getSpecsVolume(bundle)[1]
 * rather than fixed. The stored stacks live in an "Items" list in the stack's tag, and the entry
 * added or merged most recently sits at index 0. m_150763_ is the single insertion step, m_150780_
 * takes out the front entry, and m_150729_ empties everything. Capacity is measured in weight:
 * m_150776_ gives the weight per item and getVolume totals it. When a QUIVER_MODULE is installed,
 * insertion accepts only ArrowItem or ModTags.Items.ALL_AMMOS stacks.
 */
package brivavia.features.item.custom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import brivavia.features.item.ModItems;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModTags;
import brivavia.features.util.ModuleUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BundleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class AdvancedBundleItem extends BundleItem implements TieredUpgradableItem {
    public AdvancedBundleItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns false when there is no "Items" key. For a ServerPlayer, each entry is rebuilt and
     * passed to m_36176_. On every side the key is then removed and true returned.
     */
    private static boolean m_150729_(ItemStack bundle, Player player) {
        CompoundTag compoundtag = bundle.m_41784_();
        if (!compoundtag.m_128441_("Items")) {
            return false;
        } else {
            if (player instanceof ServerPlayer) {
                ListTag listtag = compoundtag.m_128437_("Items", 10);

                for(int i = 0; i < listtag.size(); ++i) {
                    CompoundTag compoundtag1 = listtag.m_128728_(i);
                    ItemStack itemstack = ItemStack.m_41712_(compoundtag1);
                    player.m_36176_(itemstack, true);
                }
            }

            bundle.m_41749_("Items");
            return true;
        }
    }

    /**
     * Returns how many items were accepted but does not shrink addstack; tryAdd and the click
     * hooks do that. For example, with max 64, a current weight of 40, weight 1 per item and a
     * count of 30, addcount is min(30, 24) = 24.
     */
    private static int m_150763_(ItemStack bundle, ItemStack addstack) {
        int max = AdvancedItemUtil.getSpecsVolume(bundle)[1];

        if (addstack.m_41619_() || !addstack.m_41720_().m_142095_()) {
            return 0;
        } else {
            if(ModuleUtil.hasModule(bundle, ModItems.QUIVER_MODULE.get())) {
                if (!(addstack.m_41720_() instanceof ArrowItem) && !addstack.m_204117_(ModTags.Items.ALL_AMMOS)) {
                    return 0;
                }
            }
            CompoundTag compoundtag = bundle.m_41784_();
            if (!compoundtag.m_128441_("Items")) {
                compoundtag.m_128365_("Items", new ListTag());
            }

            int weightBundle = m_150778_(bundle);
            int weightAdd = m_150776_(addstack);
            int addcount = Math.min(addstack.m_41613_(), (max - weightBundle) / weightAdd);
            int optionalcount = 0;
            if (addcount == 0) {
                return 0;
            } else {
                ListTag listtag = compoundtag.m_128437_("Items", 10);
                // A matching entry first absorbs up to its free room, and that entry is moved to
                // the front. Take 60 stored of a max stack size of 64 and 10 to add. Space is 4
                // and flag is false. 4 are merged, 6 go into a new front entry, and 10 is
                // returned. With space 0, flag is false and the whole addcount becomes a new
                // entry.
                Optional<CompoundTag> optional = m_150756_(addstack, listtag);
                boolean flag = optional.isPresent();
                if (flag) {
                    CompoundTag compoundtag1 = optional.get();
                    ItemStack itemstack = ItemStack.m_41712_(compoundtag1);
                    int space = itemstack.m_41720_().getMaxStackSize(itemstack) - itemstack.m_41613_();
                    flag = addcount <= space; //Whether all new items fit into the existing stack
                    optionalcount = Math.min(addcount, space);
                    if(space != 0) {
                        addcount -= optionalcount;
                        itemstack.m_41769_(optionalcount);
                        itemstack.m_41739_(compoundtag1);
                        listtag.remove(compoundtag1);
                        listtag.add(0, compoundtag1);
                    }
                }

                if (!flag) {
                    ItemStack itemstack1 = addstack.m_255036_(addcount);
                    CompoundTag compoundtag2 = new CompoundTag();
                    itemstack1.m_41739_(compoundtag2);
                    listtag.add(0, compoundtag2);
                }

                return addcount + optionalcount;
            }
        }
    }
    /**
     * Shrinks addstack by the accepted count. Returns true if anything was accepted.
     */
    public static boolean tryAdd(ItemStack bundle, ItemStack addstack) {
        int change = m_150763_(bundle, addstack);
        addstack.m_41774_(change);
        return change != 0;
    }

    /**
     * Takes out the front entry. The "Items" key is dropped once the list becomes empty, and an
     * empty Optional is returned if there is nothing stored.
     */
    private static Optional<ItemStack> m_150780_(ItemStack bundle) {
        CompoundTag compoundtag = bundle.m_41784_();
        if (!compoundtag.m_128441_("Items")) {
            return Optional.empty();
        } else {
            ListTag listtag = compoundtag.m_128437_("Items", 10);
            if (listtag.isEmpty()) {
                return Optional.empty();
            } else {
                CompoundTag compoundtag1 = listtag.m_128728_(0);
                ItemStack itemstack = ItemStack.m_41712_(compoundtag1);
                listtag.remove(0);
                if (listtag.isEmpty()) {
                    bundle.m_41749_("Items");
                }

                return Optional.of(itemstack);
            }
        }
    }

    /**
     * Sums weight times count over the stored entries. Items.f_151058_ entries recurse through
     * m_150778_, so their own contents count too.
     */
    public static int getVolume(ItemStack bundle) {
        return m_150782_(bundle).mapToInt(stack -> m_150776_(stack) * stack.m_41613_()).sum();
    }
    /**
     * Items.f_151058_ weighs 4 plus its contents' volume. Items.f_42786_ and Items.f_42785_ weigh
     * 64 when the tag from BlockItem.m_186336_ has a non-empty "Bees" list. Everything else weighs
     * 1.
     */
    private static int m_150776_(ItemStack itemstack) {
        if (itemstack.m_150930_(Items.f_151058_)) {
            return 4 + m_150778_(itemstack);
        } else {
            if ((itemstack.m_150930_(Items.f_42786_) || itemstack.m_150930_(Items.f_42785_)) && itemstack.m_41782_()) {
                CompoundTag compoundtag = BlockItem.m_186336_(itemstack);
                if (compoundtag != null && !compoundtag.m_128437_("Bees", 10).isEmpty()) {
                    return 64;
                }
            }

            return 1;
        }
    }
    /**
     * A stack whose m_41783_ tag is null yields an empty stream.
     */
    private static Stream<ItemStack> m_150782_(ItemStack bundle) {
        CompoundTag compoundtag = bundle.m_41783_();
        if (compoundtag == null) {
            return Stream.empty();
        } else {
            ListTag listtag = compoundtag.m_128437_("Items", 10);
            return listtag.stream().map(CompoundTag.class::cast).map(ItemStack::m_41712_);
        }

    }
    /**
     * Entries are listed in stored order, so index 0 is the most recent.
     */
    public static List<ItemStack> getContentList(ItemStack bundle) {
        CompoundTag compoundtag = bundle.m_41784_();
        List<ItemStack> output = new ArrayList<>();
        if (compoundtag.m_128441_("Items")) {
            for(Tag tag : compoundtag.m_128437_("Items", 10)) {
                ItemStack stack = ItemStack.m_41712_((CompoundTag)tag);
                output.add(stack);
            }
        }
        return output;
    }

    private static int m_150778_(ItemStack itemstack) {
        return getVolume(itemstack);
    }
    /**
     * Items.f_151058_ stacks never merge. Any other stack merges into the first entry for which
     * ItemStack.m_150942_ holds.
     */
    private static Optional<CompoundTag> m_150756_(ItemStack itemstack, ListTag list) {
        return itemstack.m_150930_(Items.f_151058_) ? Optional.empty() : list.stream().filter(CompoundTag.class::isInstance).map(CompoundTag.class::cast).filter((tag) -> {
            return ItemStack.m_150942_(ItemStack.m_41712_(tag), itemstack);
        }).findFirst();
    }
    /**
     * A single "max" tier, keyed to ModItems.TOUGH_FABRIC.
     */
    @Override
    public Map<String, Item> getTierMap() {
        Map<String, Item> map = new HashMap<>();

        map.put("max", ModItems.TOUGH_FABRIC.get());
        return map;
    }
    /**
     * The "max" tier has a limit of 2.
     */
    @Override
    public Map<String, Integer> getMaxTierMap() {
        Map<String, Integer> map = new HashMap<>();
        map.put("max", 2);
        return map;
    }

    /**
     * Played when an entry is taken out. Like the two sounds below it, its pitch is 0.8F plus 0.4F
     * times the m_188501_ value.
     */
    private void m_186342_(Entity entity) {
        entity.m_5496_(SoundEvents.f_184216_, 0.8F, 0.8F + entity.m_9236_().m_213780_().m_188501_() * 0.4F);

    }
    /**
     * Played when m_150763_ accepts at least one item.
     */
    private void m_186351_(Entity entity) {
        entity.m_5496_(SoundEvents.f_184215_, 0.8F, 0.8F + entity.m_9236_().m_213780_().m_188501_() * 0.4F);
    }
    /**
     * Played when m_7203_ empties the bundle.
     */
    private void m_186353_(Entity entity) {
        entity.m_5496_(SoundEvents.f_184214_, 0.8F, 0.8F + entity.m_9236_().m_213780_().m_188501_() * 0.4F);
    }
    /**
     * Returns false for other clicks and for a quiver rejection; otherwise true, even when nothing
     * moves. With an empty slot, the front entry is offered through slot.m_150659_, and whatever
     * that call returns is re-inserted. The room computed at 519 uses the same formula as
     * m_150763_ and bounds what m_150647_ takes from the slot.
     */
    public boolean m_142207_(@NotNull ItemStack bundle, @NotNull Slot slot, @NotNull ClickAction click, @NotNull Player player) {
        if (click != ClickAction.SECONDARY) {
            return false;
        } else {
            ItemStack itemstack = slot.m_7993_();
            if (itemstack.m_41619_()) {
                this.m_186342_(player);
                m_150780_(bundle).ifPresent((removed) -> {
                    m_150763_(bundle, slot.m_150659_(removed));
                });
            } else if (itemstack.m_41720_().m_142095_()) {
                if(ModuleUtil.hasModule(bundle, ModItems.QUIVER_MODULE.get())) {
                    if (!(itemstack.m_41720_() instanceof ArrowItem) && !itemstack.m_204117_(ModTags.Items.ALL_AMMOS)) {
                        return false;
                    }
                }
                int max = AdvancedItemUtil.getSpecsVolume(bundle)[1];

                int space = (max - m_150778_(bundle)) / m_150776_(itemstack);
                int i = m_150763_(bundle, slot.m_150647_(itemstack.m_41613_(), space, player));
                if (i > 0) {
                    this.m_186351_(player);
                }
            }

            return true;
        }
    }
    /**
     * An empty carried stack receives the front entry through access.m_142104_. Otherwise the
     * carried stack shrinks by the accepted count.
     */
    public boolean m_142305_(@NotNull ItemStack bundle, @NotNull ItemStack itemstack, @NotNull Slot slot, @NotNull ClickAction clickaction, @NotNull Player player, @NotNull SlotAccess access) {
        if (clickaction == ClickAction.SECONDARY && slot.m_150651_(player)) {
            if (itemstack.m_41619_()) {
                m_150780_(bundle).ifPresent((removed) -> {
                    this.m_186342_(player);
                    access.m_142104_(removed);
                });
            } else {
                int i = m_150763_(bundle, itemstack);
                if (i > 0) {
                    this.m_186351_(player);
                    itemstack.m_41774_(i);
                }
            }

            return true;
        } else {
            return false;
        }
    }
    /**
     * Emptying succeeds only if there was an "Items" key. The success holder passes
     * level.m_5776_().
     */
    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (m_150729_(itemstack, player)) {
            this.m_186353_(player);
            player.m_36246_(Stats.f_12982_.m_12902_(this));
            return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
        } else {
            return InteractionResultHolder.m_19100_(itemstack);
        }
    }

    public void m_7373_(@NotNull ItemStack stack,@NotNull  Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {


    }
    /**
     * With a QUIVER_MODULE installed, the name comes from the quiver translation key.
     */
    @Override
    public @NotNull Component m_7626_(@NotNull ItemStack stack) {
        if(ModuleUtil.hasModule(stack, ModItems.QUIVER_MODULE.get())) {
            return Component.m_237115_("item.functionalfeatures.advanced_bundle.quiver");
        }
        return super.m_7626_(stack);
    }
    /**
     * The bar shows whenever the stored weight is above 0.
     */
    public boolean m_142522_(@NotNull ItemStack bundle) {
        return this.m_150778_(bundle) > 0;
    }
    /**
     * The multiplication happens before the division. For example, a weight of 32 with max 64
     * gives 1 + 384 / 64 = 7, capped at 13.
     */
    public int m_142158_(@NotNull ItemStack bundle) {
        return Math.min(1 + 12 * this.m_150778_(bundle) / AdvancedItemUtil.getSpecsVolume(bundle)[1], 13);
    }
}
