/*
 * Implements a refillable flask whose potion, extra contents item and fill volume are kept in the
 * stack's tags, with getFinalBottle as the single step that turns a one-unit volume change into
 * the replacement stack. Filling, draining, drinking, throwing and slot pours in this class all
 * end in a getFinalBottle call, directly or through getConsume. Use in the air or on a block first
 * tries to fill (dragon clouds, a targeted block, honey, cauldrons, fluid). If no fill happens,
 * the flask is drunk, or thrown through Throw when ModuleUtil.getSpecsActive is true. Slot clicks
 * go through transfer, which pours between this flask and other flasks, bottles, potions and
 * tagged bottles.
 */
package brivavia.features.item.custom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.modules.QuiverModuleItem;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModTags;
import brivavia.features.util.ModuleUtil;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BottleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

/**
 * AdvancedItemUtil.getSpecsVolume is read here as a pair: index 0 is the current volume and index
 * 1 the maximum, as the volume < max checks in the use handlers show.
 */
@SuppressWarnings({"deprecation", "SameReturnValue", "unused"})
public class AdvancedPotionItem extends PotionItem implements TieredVolumeItem {

    public AdvancedPotionItem(Properties pProperties) {
        super(pProperties);

    }
    
    // Spawns a ThrownPotion carrying the flask's potion and then drains one unit from the flask.
    // Ammo is looked for first in the quiver-module bundle through QuiverModuleItem.checkAmmo,
    // then through getAmmo. With no ammo the bottle is returned through m_19098_, and nothing is
    // thrown or drained.
    public InteractionResultHolder<ItemStack> Throw(Level level, Player player, ItemStack bottle, InteractionHand hand) {

        // Stays ItemStack.f_41583_ unless the quiver branch picks ammo; the later m_41619_ test
        // then decides whether getAmmo is tried.
        ItemStack stack = ItemStack.f_41583_;

        /*QUIVER MODULE*/
        ItemStack bundleQuiver = ModuleUtil.getItemStackHasModule(player, ModItems.QUIVER_MODULE.get());
        // Only an AdvancedBundleItem with a non-empty content list is searched for ammo.
        if (!bundleQuiver.m_41619_() && bundleQuiver.m_41720_() instanceof AdvancedBundleItem) {
            List<ItemStack> contents = AdvancedBundleItem.getContentList(bundleQuiver);
            if (!contents.isEmpty()) {
                // The result is copied into stack before one item is taken off ammoNew, so stack
                // keeps the ammo type being thrown while ammoNew holds what is left of it.
                ItemStack ammoNew = QuiverModuleItem.checkAmmo(bottle, contents);
                stack = ammoNew.m_41777_();
                ammoNew.m_41774_(1);
                if (!ammoNew.m_41619_()) {
                    //put the leftover ammo back at the front of the quiver
                    contents.add(0, ammoNew);
                }
                // Writes the edited list back under the Items tag so the bundle reflects the ammo
                // taken; the list alone is not the bundle's stored state.
                bundleQuiver.m_41784_().m_128365_("Items", AdvancedItemUtil.getItemListTag(contents));
            }
        }

        // Set when ammo came from the quiver, where one item was already taken, so the server
        // branch below must not shrink stack a second time.
        boolean bundleflag = false;

        if (stack.m_41619_()) {
            stack = getAmmo(player);
        }
        else{bundleflag = true;}

        Potion potion = PotionUtils.m_43579_(bottle);
        // Only a SplashAmmoItem can switch this on through isLinger; any other ammo throws as
        // plain splash ammo.
        boolean Linger = false;

        if (stack.m_41619_()) {
            return InteractionResultHolder.m_19098_(bottle);
        } else {
            if (stack.m_41720_() instanceof SplashAmmoItem ammo) {
                Linger = ammo.isLinger();
            }

            // The projectile is spawned and inventory ammo shrunk only when level.f_46443_ is
            // false, while the sound and the flask drain below run either way.
            if (!level.f_46443_) {
                ItemStack throwstack = null;
                // The ThrownPotion carries a separate stack, either Items.f_42739_ or SPLASH_AMMO,
                // tagged flask=true and then given the flask's potion, not the flask stack itself.
                if (Linger){
                    throwstack = new ItemStack(Items.f_42739_);
                }else{
                    throwstack = new ItemStack(ModItems.SPLASH_AMMO.get());
                }
                CompoundTag tags = throwstack.m_41784_();
                tags.m_128379_("flask", true);

                ThrownPotion thrownpotion = new ThrownPotion(level, player);
                thrownpotion.m_37446_(PotionUtils.m_43549_(throwstack, potion));
                thrownpotion.m_37251_(player, player.m_146909_(), player.m_146908_(), -20.0F, 0.5F, 1.0F);
                level.m_7967_(thrownpotion);

                if (!bundleflag){

                    stack.m_41774_(1);
                }
            }

            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12437_, SoundSource.PLAYERS, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));

            // getFinalBottle with pickup false lowers the volume by one and writes Items.f_41852_
            // as contents; from volume 1 this yields an ADVANCED_POTION_EMPTY stack.
            player.m_21008_(hand, getFinalBottle(bottle, potion, new ItemStack(Items.f_41852_), player, false, true));
            player.m_36246_(Stats.f_12982_.m_12902_(this));

            // Both outcomes return through m_19098_ with the bottle that was passed in; the hand
            // already holds the new stack set just above.
            return InteractionResultHolder.m_19098_(bottle);
        }
    }

    // Scans the inventory from slot 0 and returns the first SplashAmmoItem stack found; Throw
    // shrinks that returned stack when the ammo did not come from the quiver. With none found, a
    // fresh SPLASH_AMMO stack is returned if m_150110_().f_35937_ is set, otherwise
    // ItemStack.f_41583_.
    public ItemStack getAmmo(Player player) {
        Container inventory = player.m_150109_();

        for (int i = 0; i < inventory.m_6643_(); ++i) {
            ItemStack stack = inventory.m_8020_(i);
            if (stack.m_41720_() instanceof SplashAmmoItem) {
                return stack;
            }
        }

        return player.m_150110_().f_35937_ ? new ItemStack(ModItems.SPLASH_AMMO.get()) : ItemStack.f_41583_;
    }

    // Builds the stack that replaces a flask after one unit is added (pickup true) or removed
    // (pickup false), writing potion, contents and the new volume into the Potion, Contents and
    // volume tags; with success false the bottle comes back as is. Example: volume 2 and pickup
    // false give volume 1 and an ADVANCED_POTION stack; volume 1 and pickup false reach 0, so
    // potion and contents become Potions.f_43598_ and Items.f_41852_ and an ADVANCED_POTION_EMPTY
    // stack is built.
    public ItemStack getFinalBottle(ItemStack bottle, Potion potion, ItemStack contents, @Nullable Player player, boolean pickup, boolean success){
        if (!success) {
            return bottle;
        } else {
            // backup is the input stack less one item; it is returned only in the multi-item case
            // below, where the new flask goes to the inventory instead.
            ItemStack backup = bottle.m_41777_();
            backup.m_41774_(1);

            int volume = AdvancedItemUtil.getSpecsVolume(bottle)[0];

            if (pickup) {
                ++volume;
            } else {
                --volume;
            }
            // Any result below 1 counts as empty, which also puts a negative volume back at 0.
            if (volume < 1) {
                potion = Potions.f_43598_;
                contents = new ItemStack(Items.f_41852_);
                volume = 0;
            }

            ResourceLocation resourcelocation = ForgeRegistries.POTIONS.getKey(potion);

            // The tags are taken from the input bottle and then set on the newly built output
            // stack.
            CompoundTag tags = bottle.m_41784_();

            assert resourcelocation != null;
            tags.m_128359_("Potion", resourcelocation.toString());
            tags.m_128365_("Contents", contents.m_41739_(new CompoundTag()));
            tags.m_128405_("volume", volume);

            ItemStack output;
            // At volume 0 the item changes to ADVANCED_POTION_EMPTY and m_128473_ is called on the
            // Potion and Contents keys just written.
            if (volume == 0){
                output = new ItemStack(ModItems.ADVANCED_POTION_EMPTY.get());
                tags.m_128473_("Potion");
                tags.m_128473_("Contents");
            }else{
                output = new ItemStack(ModItems.ADVANCED_POTION.get());
            }
            output.m_41751_(tags);

            // For a stack of several flasks with a non-empty result, the new flask is handed to
            // the inventory through m_36054_ and the caller gets backup, the rest of the stack; an
            // empty result, a single flask or a null player returns output directly.
            if (!getEmpty(output) && bottle.m_41613_() != 1 && player != null) {
                player.m_150109_().m_36054_(output);
                return backup;
            }
            return output;
        }
    }

    // Drains one unit and keeps the current potion and contents, calling getFinalBottle on the
    // stack's own item; any other item gives ItemStack.f_41583_.
    @Override
    public ItemStack getConsume(ItemStack bottle, @Nullable Player player){
        if (bottle.m_41720_() instanceof AdvancedPotionItem potionItem) {
            return potionItem.getFinalBottle(bottle, PotionUtils.m_43579_(bottle), AdvancedItemUtil.getSpecsContents(bottle), player, false, true);
        }
        return ItemStack.f_41583_;
    }

    @Override
    public ItemStack getFill(ItemStack stack, @Nullable Player player){
        if (stack.m_41720_() instanceof AdvancedPotionItem potionItem) {
            return potionItem.getFinalBottle(stack, PotionUtils.m_43579_(stack), AdvancedItemUtil.getSpecsContents(stack), player, true,  true);
        }
        return ItemStack.f_41583_;
    }

    // Empty only when the potion is Potions.f_43598_ and the contents item is Items.f_41852_;
    // volume is not read. A honey flask has potion Potions.f_43598_ but honey contents, so it
    // reads as non-empty.
    @Override
    public boolean getEmpty(ItemStack bottle){
        Potion potion = PotionUtils.m_43579_(bottle);
        Item contents = AdvancedItemUtil.getSpecsContents(bottle).m_41720_();
        return potion == Potions.f_43598_ && contents == Items.f_41852_;
    }

    @Override
    public Map<String, Item> getTierMap() {
        Map<String, Item> map = new HashMap<>();
        map.put("max", ModItems.IRON_ALLOY.get());
        return map;
    }

    @Override
    public Map<String, Integer> getMaxTierMap() {
        Map<String, Integer> map = new HashMap<>();
        map.put("max", 2);
        return map;
    }

    @Override
    public boolean transfer(boolean OnOther, ItemStack advanced, ItemStack other, Slot slot, Player player, @Nullable SlotAccess access){
        // advanced's state is read once here, and the branches keep using these values while
        // getConsume and getFinalBottle build new stacks.
        boolean empty = getEmpty(advanced);
        boolean full = getFull(advanced);
        Potion potion = PotionUtils.m_43579_(advanced);

        ItemStack contents = AdvancedItemUtil.getSpecsContents(advanced);

        if(other.m_41720_() instanceof AdvancedPotionItem){
            if (!OnOther){
                return false;
            }
            Potion otherpotion = PotionUtils.m_43579_(other);
            ItemStack othercontents = AdvancedItemUtil.getSpecsContents(other);
            // same needs this flask to be non-empty and to match the other flask on both potion
            // and contents item.
            boolean same = potion == otherpotion && contents.m_41720_() == othercontents.m_41720_() && !empty;

            // If other is empty and this flask is not, this flask drains and other fills with this
            // potion and contents. Otherwise the pour is refused when there is a mismatch or this
            // flask is full, unless this flask is empty and other holds something. Example: both
            // hold the same potion and this one is not full, so the last branch fills advanced
            // from other and drains other.
            if(getEmpty(other) && !empty){
                AdvancedItemUtil.returnDefault(OnOther, getConsume(advanced, player), slot, player);
                slot.m_5852_(getFinalBottle(other, potion, contents, player, true, true));
            }else if((getEmpty(other) || !empty) && (!same || full)){
                return false;
            }else{
                AdvancedItemUtil.returnDefault(OnOther, getFinalBottle(advanced, otherpotion, othercontents, player, true, true), slot, player);
                slot.m_5852_(getConsume(other, player));

            }
            transferSound(player);
            return true;
        }else if (other.m_41720_() instanceof BottleItem) {
            if (empty){
                return false;
            }else{

                ItemStack output =  contents.m_41720_() == Items.f_41852_ ? PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion): contents;

                if (other.m_41613_() == 1){
                    AdvancedItemUtil.returnOther(OnOther, output, slot, access);
                }else{
                    other.m_41774_(1);
                    player.m_150109_().m_36054_(output);
                }
                AdvancedItemUtil.returnDefault(OnOther, getConsume(advanced, player), slot, player);
            }
            transferSound(player);
            return true;
        }else if (other.m_41720_() instanceof PotionItem) {
            Potion otherpotion = PotionUtils.m_43579_(other);
            if (!empty && (otherpotion != potion || full)){
                return false;
            }else{
                AdvancedItemUtil.returnDefault(OnOther, getFinalBottle(advanced, otherpotion, contents, player, true, true), slot, player);
                AdvancedItemUtil.returnOther(OnOther, new ItemStack(Items.f_42590_), slot, access);
            }
            transferSound(player);
            return true;
        }else if (other.m_204117_(ModTags.Items.NON_POTION_BOTTLES)) {
            if (!empty && (contents.m_41720_() != other.m_41720_() || full)){
                return false;
            }else{
                ItemStack output = new ItemStack(Items.f_42590_);

                if (other.m_41613_() == 1){
                    AdvancedItemUtil.returnOther(OnOther, output, slot, access);
                }else{
                    other.m_41774_(1);
                    player.m_150109_().m_36054_(output);
                }

                AdvancedItemUtil.returnDefault(OnOther, getFinalBottle(advanced, potion, new ItemStack(other.m_41720_()), player, true, true), slot, player);

                // Items.f_42735_ plays SoundEvents.f_11771_ instead of the default transfer sound.
                if (other.m_150930_(Items.f_42735_)){
                    transferSound(player, SoundEvents.f_11771_);
                }else{
                    transferSound(player);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void transferSound(Player player) {
        transferSound(player, SoundEvents.f_11770_);
    }

    // Acts only for ClickAction.SECONDARY when slot.m_150651_(player) holds, and runs transfer
    // with OnOther true, other read from slot and a null access.
    public boolean m_142207_(@NotNull ItemStack advanced, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player) {
        if (action == ClickAction.SECONDARY && slot.m_150651_(player)) {
            ItemStack other = slot.m_7993_();

            return transfer(true, advanced, other, slot, player, null);
        }
        return false;
    }

    // The mirror of m_142207_ with OnOther false; a flask-on-flask pair is refused here, so that
    // pair is handled only by m_142207_.
    public boolean m_142305_(@NotNull ItemStack advanced, @NotNull ItemStack other, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player, @NotNull SlotAccess access) {
        if (action == ClickAction.SECONDARY && slot.m_150651_(player)) {

            if (other.m_41720_() instanceof AdvancedPotionItem) {
                return false;
            }

            return transfer(false, advanced, other, slot, player, access);
        }
        return false;
    }

    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {

        ItemStack bottle = player.m_21120_(hand);
        Potion potion = PotionUtils.m_43579_(bottle);

        Item contents = AdvancedItemUtil.getSpecsContents(bottle).m_41720_();
        int volume = AdvancedItemUtil.getSpecsVolume(bottle)[0];
        int max = AdvancedItemUtil.getSpecsVolume(bottle)[1];
        boolean empty = getEmpty(bottle);

        if (volume < max && !player.m_6047_()) {
            BlockHitResult blockhitresult = m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY);

            // Only live clouds whose m_19749_ is an EnderDragon, inside the player's box grown by
            // m_82400_(2.0D), are listed.
            List<AreaEffectCloud> list = level.m_6443_(AreaEffectCloud.class, player.m_20191_().m_82400_(2.0D), (cloud) -> cloud != null && cloud.m_6084_() && cloud.m_19749_() instanceof EnderDragon);
            // Only the first cloud in the list is used; an empty flask or one already holding
            // Items.f_42735_ can take from it, and each fill lowers the cloud's m_19743_ value by
            // 0.5.
            if (!list.isEmpty() && (empty || contents == Items.f_42735_)) {
                AreaEffectCloud areaeffectcloud = list.get(0);
                areaeffectcloud.m_19712_(areaeffectcloud.m_19743_() - 0.5F);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11771_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                level.m_220400_(player, GameEvent.f_157816_, player.m_20182_());
                if (player instanceof ServerPlayer) {
                    CriteriaTriggers.f_10565_.m_61494_((ServerPlayer) player, bottle, areaeffectcloud);
                }

                // The flask keeps potion Potions.f_43598_ and gains Items.f_42735_ contents, so
                // getEmpty turns false and m_5671_ names it Flask of Dragon's Breath.
                player.m_21008_(hand, getFinalBottle(bottle, Potions.f_43598_, new ItemStack(Items.f_42735_), player, true, true));

                return InteractionResultHolder.m_19090_(bottle);
            }

            if (blockhitresult.m_6662_() == HitResult.Type.BLOCK) {
                BlockPos blockpos = blockhitresult.m_82425_();

                // Only an empty flask or a water flask may take from this block, and its contents
                // item is passed on unchanged.
                if ((empty || potion == Potions.f_43599_) && player.m_142265_(level, blockpos) && level.m_8055_(blockpos).m_60713_(Blocks.f_49990_)) {
                    level.m_5594_(null, blockpos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    player.m_21008_(hand, getFinalBottle(bottle, Potions.f_43599_, new ItemStack(contents), player, true, true));
                    return InteractionResultHolder.m_19090_(bottle);
                }
            }
        }

        // Honey contents skip both the refusal and Throw, so a honey flask always ends in
        // ItemUtils.m_150959_.
        if (potion == Potions.f_43598_ && contents != Items.f_42787_) {
            return InteractionResultHolder.m_19098_(bottle);
        }else{
            if (ModuleUtil.getSpecsActive(bottle) && contents != Items.f_42787_){
                return Throw(level, player, bottle, hand);
            }else{
                return ItemUtils.m_150959_(level, player, hand);
            }
        }

    }

    @NotNull
    public ItemStack m_5922_(@NotNull ItemStack bottle, @NotNull Level level, @NotNull LivingEntity entity) {
        // player is null for non-player entities; getFinalBottle then cannot put the result into
        // an inventory and returns it directly.
        Player player = entity instanceof Player ? (Player)entity : null;
        ItemStack contents = AdvancedItemUtil.getSpecsContents(bottle);
        if (player instanceof ServerPlayer) {
            CriteriaTriggers.f_10592_.m_23682_((ServerPlayer)player, bottle);
        }

        if (!level.f_46443_) {
            if (contents.m_41720_() == Items.f_42787_) {
                entity.m_21195_(MobEffects.f_19614_);
                entity.m_5584_(level, contents.m_41777_());

            }else{

                for (MobEffectInstance mobeffectinstance : PotionUtils.m_43547_(bottle)) {
                    if (mobeffectinstance.m_19544_().m_8093_()) {
                        mobeffectinstance.m_19544_().m_19461_(player, player, entity, mobeffectinstance.m_19564_(), 1.0D);
                    } else {
                        entity.m_7292_(new MobEffectInstance(mobeffectinstance));
                    }
                }
            }
        }

        if (player != null) {
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }

        // GameEvent.f_223704_ is sent for every contents item except honey.
        if (!contents.m_150930_(Items.f_42787_)) {
            entity.m_146850_(GameEvent.f_223704_);
        }

        return getFinalBottle(bottle, PotionUtils.m_43579_(bottle), contents, player, false, true);

    }

    @NotNull
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();

        if (player == null) {
            return InteractionResult.PASS;
        }else {

            ItemStack bottle = context.m_43722_();
            Potion potion = PotionUtils.m_43579_(bottle);

            Item contents = AdvancedItemUtil.getSpecsContents(bottle).m_41720_();
            ItemStack stack = new ItemStack(Items.f_41852_);

            BlockPos blockpos = context.m_8083_();
            BlockState blockstate = level.m_8055_(blockpos);
            FluidState fluidstate = level.m_6425_(blockpos);
            int volume = AdvancedItemUtil.getSpecsVolume(bottle)[0];
            int max = AdvancedItemUtil.getSpecsVolume(bottle)[1];
            // Both stay 0 unless the block matches, so the later != 0 and == 5 tests also act as
            // block-type checks.
            int cauldronLevel = 0;
            int honeyLevel = 0;
            boolean pickup = volume < max && !player.m_6047_();
            boolean empty = getEmpty(bottle);
            if (blockstate.m_60713_(Blocks.f_152476_)) {
                cauldronLevel = level.m_8055_(blockpos).m_61143_(LayeredCauldronBlock.f_153514_);
            }
            if (blockstate.m_204336_(BlockTags.f_13072_)) {
                honeyLevel = level.m_8055_(blockpos).m_61143_(BeehiveBlock.f_49564_);
            }

            if (pickup) {
                // Honey is taken only when honeyLevel is exactly 5, which the block is then set
                // back to 0, and only by an empty flask or one already holding honey.
                if (honeyLevel == 5 && (empty || contents == Items.f_42787_)) {
                    level.m_5594_(null, blockpos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    level.m_46597_(blockpos, blockstate.m_61124_(BeehiveBlock.f_49564_, 0));
                    player.m_21008_(context.m_43724_(), getFinalBottle(bottle, Potions.f_43598_, new ItemStack(Items.f_42787_), player, true, true));
                    return InteractionResult.m_19078_(level.f_46443_);
                }

                if (empty || potion == Potions.f_43599_) {
                    if (cauldronLevel != 0) {
                        // Example: a cauldron at level 1 drops to 0 and is replaced by
                        // Blocks.f_50256_, while level 3 becomes level 2 on Blocks.f_152476_.
                        --cauldronLevel;
                        level.m_5594_(null, blockpos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0F, 1.0F);
                        if (cauldronLevel == 0) {
                            level.m_46597_(blockpos, Blocks.f_50256_.m_49966_());
                        } else {
                            level.m_46597_(blockpos, Blocks.f_152476_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, cauldronLevel));
                        }
                        player.m_21008_(context.m_43724_(), getFinalBottle(bottle, Potions.f_43599_, stack, player, true, true));

                        return InteractionResult.m_19078_(level.f_46443_);
                    }

                    if (fluidstate.m_205070_(FluidTags.f_13131_)) {
                        level.m_5594_(null, blockpos, SoundEvents.f_11770_, SoundSource.BLOCKS, 1.0F, 1.0F);
                        player.m_21008_(context.m_43724_(), getFinalBottle(bottle, Potions.f_43599_, stack, player, true, true));

                        return InteractionResult.m_19078_(level.f_46443_);
                    }
                }
            }

            // Reached when no fill happened, including when the flask is full or m_6047_ is true.
            if (PotionUtils.m_43579_(bottle) != Potions.f_43599_) {
                return InteractionResult.PASS;
            } else {
                if (context.m_43719_() != Direction.DOWN && blockstate.m_204336_(BlockTags.f_215828_)) {
                    level.m_5594_(null, blockpos, SoundEvents.f_11917_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    player.m_21008_(context.m_43724_(), getFinalBottle(bottle, Potions.f_43599_, stack, player, false, true));
                    player.m_36246_(Stats.f_12982_.m_12902_(bottle.m_41720_()));
                    // Five particles are spawned through the ServerLevel cast, which is only done
                    // when level.f_46443_ is false, each at a random x and z inside the block and
                    // one above it.
                    if (!level.f_46443_) {
                        ServerLevel serverlevel = (ServerLevel) level;

                        for (int i = 0; i < 5; ++i) {
                            serverlevel.m_8767_(ParticleTypes.f_123769_,
                                    blockpos.m_123341_() + level.f_46441_.m_188500_(),
                                    blockpos.m_123342_() + 1,
                                    blockpos.m_123343_() + level.f_46441_.m_188500_(),
                                    1, 0.0D, 0.0D, 0.0D, 1.0D);
                        }
                    }

                    level.m_5594_(null, blockpos, SoundEvents.f_11769_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    level.m_142346_(null, GameEvent.f_157769_, blockpos);
                    level.m_46597_(blockpos, Blocks.f_220864_.m_49966_());
                    return InteractionResult.m_19078_(level.f_46443_);
                } else if (blockstate.m_60713_(Blocks.f_50256_) || blockstate.m_60713_(Blocks.f_152476_) && cauldronLevel != 3) {

                    level.m_5594_(null, blockpos, SoundEvents.f_11769_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    level.m_46597_(blockpos, Blocks.f_152476_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, cauldronLevel + 1));
                    player.m_21008_(context.m_43724_(), getFinalBottle(bottle, Potions.f_43599_, stack, player, false, true));
                    return InteractionResult.m_19078_(level.f_46443_);
                } else {
                    return InteractionResult.PASS;
                }
            }
        }
    }

    @NotNull
    @Override
    public ItemStack m_7968_(){
        ItemStack stack = new ItemStack(ModItems.ADVANCED_POTION.get());
        ItemStack contents = new ItemStack(Items.f_41852_);
        CompoundTag tags = stack.m_41784_();
        tags.m_128365_("Contents", contents.m_41739_(new CompoundTag()));
        stack.m_41751_(tags);
        return PotionUtils.m_43549_(stack, Potions.f_43599_);
    }

    @NotNull
    @Override
    public String m_5671_(@NotNull ItemStack bottle) {
        Item contents = AdvancedItemUtil.getSpecsContents(bottle).m_41720_();
        if (contents == Items.f_42787_){
            return "Flask of Honey";
        }
        if (contents == Items.f_42735_){
            return "Flask of Dragon's Breath";
        }
        if (contents == Items.f_41852_ && PotionUtils.m_43579_(bottle) == Potions.f_43598_){
            return "Empty Flask";
        }
        if (PotionUtils.m_43579_(bottle) == Potions.f_43599_){
            return "Water Flask";
        }
        return PotionUtils.m_43579_(bottle).m_43492_(Items.f_42589_.m_5524_() + ".effect.");
    }

    @Override
    public boolean m_142522_(@NotNull ItemStack bottle) {
        return !getEmpty(bottle);
    }

    @Override
    public int m_142158_(@NotNull ItemStack itemstack) {
        return getBarVolume(itemstack);
    }

    @Override
    public int m_142159_(@NotNull ItemStack itemstack) {
        if (PotionUtils.m_43579_(itemstack) == Potions.f_43598_) {
            return DEFAULT_BAR_COLOR;
        }
        return PotionUtils.m_43575_(itemstack);
    }
}
