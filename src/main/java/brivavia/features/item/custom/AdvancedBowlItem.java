/*
 * Implements a pot item whose stack keeps a "Contents" item stack and an integer "volume" in its
 * tag. getFinalBowl is the one step that changes that state. It moves the volume up or down by
 * one, clears the contents when the volume would fall below 1, and decides whether the result
 * replaces the held stack or goes to the inventory. getConsume, getFill, transfer, eating
 * (m_5922_) and milking (m_6880_) all change the pot only through it. transfer decides, from the
 * clicked slot's item, which way one unit flows. Both slot-click hooks lead into it.
 */
package brivavia.features.item.custom;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import brivavia.features.item.ModItems;
import brivavia.features.util.AdvancedItemUtil;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BowlFoodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class AdvancedBowlItem extends Item implements TieredVolumeItem {
    public AdvancedBowlItem(Properties properties) {
        super(properties);
    }

    /**
     * With success false the input stack is returned untouched. Otherwise backup is built from
     * bowl.m_41777_(), and m_41774_(1) is applied to it unless the player's f_35937_ flag is set.
     * backup is returned only when the new stack is handed to the inventory instead.
     */
    public ItemStack getFinalBowl(ItemStack bowl, ItemStack contents, Player player, boolean pickup, boolean success){
        if(!success){
            return bowl;
        }
        ItemStack backup = bowl.m_41777_();
        if(!player.m_150110_().f_35937_){
            backup.m_41774_(1);
        }
        int volume = AdvancedItemUtil.getSpecsVolume(bowl)[0];
        //Picking up adds one to the volume, using removes one
        if(pickup){
            volume += 1;
        }else{
            volume -= 1;
        }
        // A volume of 0 or less is clamped to 0, and the contents are replaced with an
        // Items.f_41852_ stack. That is the same value getEmpty tests for and m_7968_ writes.
        if(volume < 1){
            contents = new ItemStack(Items.f_41852_);
            volume = 0;
        }
        CompoundTag tags = bowl.m_41784_();
        tags.m_128365_("Contents", contents.m_41739_(new CompoundTag()));
        tags.m_128405_("volume", volume);
        ItemStack output;
        // Both branches build a fresh stack of this item. At volume 0 the "Contents" entry just
        // written is removed again.
        if(volume == 0){
            output = new ItemStack(this);
            tags.m_128473_("Contents");
        } else{
            output = new ItemStack(this);
        }
        output.m_41751_(tags);

        // The new stack goes to the inventory via m_36054_, and backup is returned, in either of
        // two cases. The first is when the stack is non-empty and bowl.m_41613_() is not 1. The
        // second is when the player's f_35937_ flag is set.
        if((!this.getEmpty(output) && bowl.m_41613_() != 1)||(player.m_150110_().f_35937_)){
            player.m_150109_().m_36054_(output);
            return backup;
        }else{
            return output;
        }
    }
    /**
     * Removes one unit and keeps the current contents. Returns ItemStack.f_41583_ when the stack's
     * item is not an AdvancedBowlItem.
     */
    @Override
    public ItemStack getConsume(ItemStack bowl, Player player) {
        if(bowl.m_41720_() instanceof AdvancedBowlItem item){
            return item.getFinalBowl(bowl, AdvancedItemUtil.getSpecsContents(bowl), player, false, true);
        }
        return ItemStack.f_41583_;

    }
    /**
     * Adds one unit of the current contents, through the same getFinalBowl path as getConsume but
     * with pickup set to true.
     */
    @Override
    public ItemStack getFill(ItemStack bowl, Player player) {
        if(bowl.m_41720_() instanceof AdvancedBowlItem item){
            return item.getFinalBowl(bowl, AdvancedItemUtil.getSpecsContents(bowl), player, true, true);
        }
        return ItemStack.f_41583_;
    }

    /**
     * A pot counts as empty exactly when its contents item is Items.f_41852_.
     */
    @Override
    public boolean getEmpty(ItemStack bowl) {
        Item contents = AdvancedItemUtil.getSpecsContents(bowl).m_41720_();
        return contents == Items.f_41852_;


    }

    /**
     * A single "max" tier, keyed to ModItems.IRON_ALLOY.
     */
    @Override
    public Map<String, Item> getTierMap() {
        Map<String, Item> map = new HashMap<>();

        map.put("max", ModItems.IRON_ALLOY.get());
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
     * Returns true only after a move has been applied and the pot written back through
     * returnDefault. A false result leaves both stacks as they were.
     */
    @Override
    public boolean transfer(boolean OnOther, ItemStack advanced, ItemStack other, Slot slot, Player player, @Nullable SlotAccess access) {
        boolean empty = getEmpty(advanced);
        boolean full = getFull(advanced);
        ItemStack contents = AdvancedItemUtil.getSpecsContents(advanced);
        if(other.m_41720_() instanceof AdvancedBowlItem){
            if(!OnOther){
                return false;
            }
            ItemStack contentsOther = AdvancedItemUtil.getSpecsContents(other);
            // same needs matching contents items and a non-empty pot. Two empty pots therefore
            // never count as matching.
            boolean same = (contents.m_41720_() == contentsOther.m_41720_()) && !empty;
            // Pours one unit from this pot into an empty pot in the slot.
            if (getEmpty(other) && !empty) {
                advanced = getConsume(advanced, player);
                slot.m_5852_(getFinalBowl(other, contents, player, true, true));
            }
            else if ((getEmpty(other) || !empty) && (!same || full)){
                return false;
            } else {
                if(full){
                    return false;
                }
                // Pulls one unit of the other pot's contents into this one and takes one unit from
                // the other pot.
                advanced = getFinalBowl(advanced, contentsOther, player, true, true);
                slot.m_5852_(getConsume(other, player));
            }

        }else if(other.m_41720_() == Items.f_42399_){
            if(empty){
                return false;
            }
            if(other.m_41613_() == 1){
                AdvancedItemUtil.returnOther(OnOther, contents, slot, access);
            }else{
                other.m_41774_(1);
                player.m_150109_().m_36054_(contents);
            }
            advanced = getConsume(advanced, player);
        }else {
            // Only BowlFoodItem stacks pour in, and only into an empty bowl or one holding that
            // item with room left. The food stack is replaced by an empty bowl.
            if (!(other.m_41720_() instanceof BowlFoodItem foodItem)){
                 return false;
            }
            if (!empty && (foodItem != contents.m_41720_() || full)){
                return false;
            } else {
                advanced = getFinalBowl(advanced, contents, player, true, true);
                AdvancedItemUtil.returnOther(OnOther, new ItemStack(Items.f_42399_), slot, access);
            }
        }

        AdvancedItemUtil.returnDefault(OnOther, advanced, slot, player);
        return true;
    }
    /**
     * Uses the interface's two-argument overload with SoundEvents.f_12073_.
     */
    @Override
    public void transferSound(Player player) {
        transferSound(player, SoundEvents.f_12073_);
    }
    /**
     * Acts only on ClickAction.SECONDARY and only when slot.m_150651_(player) holds. The slot's
     * stack is passed as other, with a null access.
     */
    public boolean m_142207_(@NotNull ItemStack advanced, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player) {
        if (action == ClickAction.SECONDARY && slot.m_150651_(player)) {
            ItemStack other = slot.m_7993_();
            return this.transfer(true, advanced, other, slot, player, null);
        }
        else{
            return false;
        }
    }

    /**
     * Follows the same gate as m_142207_, but also passes the SlotAccess on to transfer.
     */
    public boolean m_142305_(@NotNull ItemStack advanced,@NotNull  ItemStack other, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player, @NotNull SlotAccess access){
        if(action == ClickAction.SECONDARY && slot.m_150651_(player)){
            return this.transfer(true, advanced, other, slot, player, access);
        }
        return false;

    }
    /**
     * A non-empty pot is handed to ItemUtils.m_150959_. An empty one gives the m_19100_ result
     * with the stack unchanged.
     */
    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack bowl = player.m_21120_(hand);
        boolean empty = getEmpty(bowl);
        System.out.println(empty);
        System.out.println(bowl);
        if(!empty) {
            return ItemUtils.m_150959_(level, player, hand);
        }else{
            return InteractionResultHolder.m_19100_(bowl);
        }
    }
    /**
     * player is null for any entity that is not a Player. The food stack goes to m_5584_ only when
     * level.f_46443_ is false and the contents are a BowlFoodItem. One unit is then removed
     * through getConsume.
     */
    @NotNull
    public ItemStack m_5922_(@NotNull ItemStack bowl,@NotNull Level level, @NotNull LivingEntity entity) {
        System.out.println("FINISH");
        Player player = entity instanceof Player ? (Player)entity : null;
        ItemStack contents = AdvancedItemUtil.getSpecsContents(bowl);
        if (player instanceof ServerPlayer) {
            CriteriaTriggers.f_10592_.m_23682_((ServerPlayer)player, bowl);
        }

        if (!level.f_46443_ && contents.m_41720_() instanceof BowlFoodItem foodItem&& player != null) {
            player.m_5584_(level, new ItemStack(foodItem));
            System.out.println("EAT");
        }

        if (player != null) {
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }

        return getConsume(bowl, player);
    }
    /**
     * Returns the same value, 32, for every stack.
     */
    public int m_8105_(@NotNull ItemStack stack) {
        return 32;
    }

    //Milking
    public @NotNull InteractionResult m_6880_(@NotNull ItemStack itemstack, @NotNull Player player, @NotNull LivingEntity target, @NotNull InteractionHand hand) {
        //Must not be full
        if (AdvancedItemUtil.getSpecsVolume(itemstack)[0] >= AdvancedItemUtil.getSpecsVolume(itemstack)[1]) {
            return InteractionResult.PASS;
        }
        // Only a MushroomCow target that passes m_6084_ and fails m_6162_ is accepted. The pot
        // must also be empty or already hold Items.f_42400_. One unit of Items.f_42400_ is then
        // added, and the result replaces the hand stack.
        Level level = player.m_9236_();
        boolean milkable = false;
        if (target instanceof MushroomCow) {
            milkable = target.m_6084_() && !target.m_6162_();
        }
        if(!milkable){
            return InteractionResult.PASS;
        }
        if(!getEmpty(itemstack) &&  !AdvancedItemUtil.getSpecsContents(itemstack).m_150930_(Items.f_42400_)){
            return InteractionResult.PASS;

        }

        ItemStack output = getFinalBowl(itemstack, new ItemStack(Items.f_42400_), player, true, true);
        player.m_21008_(hand, output);
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        return InteractionResult.m_19078_(level.f_46443_);
    }

    /**
     * A new pot starts with an Items.f_41852_ contents stack under "Contents" and no "volume" key.
     */
    @Override
    public @NotNull ItemStack m_7968_() {
        ItemStack stack = new ItemStack(this);
        ItemStack contents = new ItemStack(Items.f_41852_);
        CompoundTag tags = stack.m_41784_();
        tags.m_128365_("Contents", contents.m_41739_(new CompoundTag()));
        stack.m_41751_(tags);
        return stack;
    }
    /**
     * A BowlFoodItem gives "Pot of" plus that item's translated name. Any other non-empty contents
     * give "Pot", and empty contents give "Empty Pot".
     */
    @NotNull
    public String m_5671_(@NotNull ItemStack bowl) {
        Item contents = AdvancedItemUtil.getSpecsContents(bowl).m_41720_();
        if(contents instanceof BowlFoodItem foodItem){
            Component translated = Component.m_237115_(foodItem.m_5524_());
            return "Pot of "+translated.getString();
        }
        else if (contents != Items.f_41852_){
            return "Pot";
        }else{
            return  "Empty Pot";
        }
    }

    /**
     * The bar shows whenever the pot is non-empty. Its width comes from getBarVolume and its
     * colour is DEFAULT_BAR_COLOR.
     */
    public boolean m_142522_(@NotNull ItemStack bowl){
        return !getEmpty(bowl);
    }
    public int m_142158_(@NotNull ItemStack itemstack) {

        return getBarVolume(itemstack);
    }
    public int m_142159_(@NotNull ItemStack itemstack) {
        return DEFAULT_BAR_COLOR;
    }
}
