/*
 * Implements a bucket that holds a counted volume of one content, a fluid, a block or a named
 * drink, stored as tags on the stack and read back through AdvancedItemUtil. m_7203_ traces from
 * the player and either picks content up from a source, cauldron or solid target, or places it
 * through placeBucket. Slot interactions in m_142207_ and m_142305_ both route to transfer, which
 * moves one unit between this bucket and another advanced bucket, a BucketItem, a SolidBucketItem
 * or Items.f_42455_. Every change goes through getFinalBucket, which adds or removes one unit and
 * switches between the full and empty item types. m_5922_ and m_6880_ handle the "Milk" drink, and
 * the bar methods report fill and colour.
 */
package brivavia.features.item.custom;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import brivavia.features.client.renderer.ModBucketRenderer;
import brivavia.features.item.ModItems;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModTags;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SolidBucketItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

/**
 * Contents are never held in fields: every method reads fluid, block, drink and volume from the
 * stack's tags, so the same instance serves every stack.
 */
public class AdvancedBucketItem extends BucketItem implements TieredVolumeItem{

    public AdvancedBucketItem(Properties properties) {
        // The BucketItem supplier always yields Fluids.f_76191_, so any BucketItem-level fluid
        // query on this item ignores the tag contents.
        super(()->Fluids.f_76191_, properties);
    }


    //Item stack editing-----------------------------------

    public ItemStack getFinalBucket(ItemStack itemstack, Fluid fluid, Block block, String drink, Player player, boolean pickup, boolean success){
        //Builds the final bucket stack

        if(!success){
            // A failed action leaves the input stack unchanged, so callers can pass their own
            // success flag straight through.
            return itemstack;
        }

        // backup is the input reduced by one; it is returned only when the new bucket goes into
        // the inventory separately.
        ItemStack backup = itemstack.m_41777_();
        backup.m_41774_(1);

        // Volume moves by exactly one unit per call, with no cap check here, so callers must
        // refuse filling a full bucket themselves. Example: volume 2 with pickup true gives 3.
        int volume = AdvancedItemUtil.getSpecsVolume(itemstack)[0];

        if(pickup){
            ++volume;
        }
        else{
            --volume;
        }

        // At zero all three contents reset to the values getEmpty tests for. Example: volume 1 and
        // pickup false gives 0, so a drained bucket forgets its water.
        if(volume == 0){
            fluid = Fluids.f_76191_;
            block = Blocks.f_50016_;
            drink = "Empty";
        }

        ItemStack output;

        // The fluid tag is always written as a FluidStack of 1000 whatever the volume, since the
        // unit count lives in "volume".
        FluidStack stack = new FluidStack(fluid, 1000);
        CompoundTag fluidTag = stack.writeToNBT(new CompoundTag());
        // requireNonNull throws if the block has no registry key, so only registered blocks may be
        // passed.
        String blockTag = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(block)).toString();

        CompoundTag tags = itemstack.m_41784_().m_6426_();
        tags.m_128365_("Fluid", fluidTag);
        tags.m_128359_("Block", blockTag);
        tags.m_128359_("Drink", drink);
        tags.m_128405_("volume", volume);


        // At zero the output becomes ADVANCED_BUCKET_EMPTY and the three content keys are passed
        // to m_128473_, leaving "volume" set to 0.
        if(volume == 0){
            output = new ItemStack(ModItems.ADVANCED_BUCKET_EMPTY.get());
            tags.m_128473_("Fluid");
            tags.m_128473_("Block");
            tags.m_128473_("Drink");
        }
        else{
            output = new ItemStack(ModItems.ADVANCED_BUCKET.get());
        }

        output.m_41751_(tags);

        //Check if the bucket came from a stack

        if(!getEmpty(output) && itemstack.m_41613_() != 1){
            //Give the new bucket separately and keep the rest of the stack
            player.m_150109_().m_36054_(output);
            return backup;
        }

        return output;
    }

    /**
     * Picks the sound from AdvancedItemUtil.getFluidSound for this fluid and position, then emits
     * game event f_157769_; transfer and the placement path in m_7203_ both use it.
     */
    protected void playEmptySound(@Nullable Player player, LevelAccessor level, BlockPos pos, Fluid fluid) {
        level.m_5594_(player, pos, AdvancedItemUtil.getFluidSound(fluid, level, pos), SoundSource.BLOCKS, 1.0F, 1.0F);
        level.m_142346_(player, GameEvent.f_157769_, pos);

    }

    /**
     * Returns true when the action counts as done, including water evaporating with nothing
     * placed, so m_7203_ still removes a unit in that case.
     */
    public boolean placeBucket(Player player, Level level, BlockPos blockpos, Block blockBucket, Fluid fluid, boolean empty){
        //Actual placement of block into world, empty refuses placing a fluid
        BlockState blockstate = level.m_8055_(blockpos);
        Block block = blockstate.m_60734_();
        boolean containsFluid = blockstate.m_60722_(fluid);

        // For a Blocks.f_152499_ bucket, "already holds the content" means the target is in tag
        // f_278394_ rather than holding the fluid.
        if (blockBucket.equals(Blocks.f_152499_)) {
            containsFluid = blockstate.m_204336_(BlockTags.f_278394_);
        }

        // The target must be m_60795_, already hold the content, be in cauldron tag f_144269_, or
        // be a LiquidBlockContainer that accepts the fluid; anything else refuses.
        boolean canPlaceFluid = blockstate.m_60795_() || containsFluid || blockstate.m_204336_(BlockTags.f_144269_) || block instanceof LiquidBlockContainer && ((LiquidBlockContainer)block).m_6044_(level, blockpos, blockstate, fluid);

        if (!canPlaceFluid) {
            return false;
        }
        else if (level.m_6042_().f_63857_() && fluid == Fluids.f_76193_) {
            //Water evaporates in ultra-warm dimensions
            int x = blockpos.m_123341_();
            int y = blockpos.m_123342_();
            int z = blockpos.m_123343_();
            level.m_5594_(player, blockpos, SoundEvents.f_11937_, SoundSource.BLOCKS, 0.5F, 2.6F + (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.8F);

            // Eight particles at random offsets inside the target block's unit cube.
            for(int particle = 0; particle < 8; ++particle) {
                level.m_7106_(ParticleTypes.f_123755_, x + Math.random(), y + Math.random(), z + Math.random(), 0.0D, 0.0D, 0.0D);
            }

            return true;
        }
        else if (blockBucket.equals(Blocks.f_50016_) || !containsFluid && !blockstate.m_60795_()) {
            if (blockstate.m_204336_(BlockTags.f_144269_)) {
                //Handle cauldrons

                if (fluid == Fluids.f_76193_) {
                    // Water and powder snow cauldrons are set to level 3, so one unit fills a
                    // cauldron completely.
                    blockstate = Blocks.f_152476_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 3);
                }
                else if(fluid == Fluids.f_76195_){
                    blockstate = Blocks.f_152477_.m_49966_();
                }
                else if(blockBucket.equals(Blocks.f_152499_)){
                    blockstate = Blocks.f_152478_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 3);
                }
                else{
                    // Any other fluid refuses a cauldron, and the bucket keeps its unit.
                    return false;
                }

                level.m_7731_(blockpos, blockstate, 3);
                return true;
            }
            else if (block instanceof LiquidBlockContainer && ((LiquidBlockContainer)block).m_6044_(level, blockpos, blockstate, fluid)) {
                ((LiquidBlockContainer)block).m_7361_(level, blockpos, blockstate, ((FlowingFluid)fluid).m_76068_(false));
                return true;
            }
            else if(!blockstate.m_60795_() && !containsFluid || empty){
                return false;
            }
            else {
                // The existing block is destroyed through m_46961_ with drops before the fluid's
                // block state is set.
                level.m_46961_(blockpos, true);
                level.m_7731_(blockpos, fluid.m_76145_().m_76188_(), 3);
                return true;
            }
        }
        else {
            // Block-holding buckets replace the target with the default state of their content
            // block.
            level.m_46961_(blockpos, true);
            level.m_7731_(blockpos, blockBucket.m_49966_(), 3);
            return true;
        }
    }


    //Transferring-----------------------------------------
    @Override
    public ItemStack getConsume(ItemStack bucket, Player player){
        // Drains one unit of the bucket's current content; a non-advanced stack yields
        // ItemStack.f_41583_ and nothing else changes.
        if(bucket.m_41720_() instanceof AdvancedBucketItem bucketItem){
            return bucketItem.getFinalBucket(bucket, AdvancedItemUtil.getSpecsFluidStack(bucket).getFluid(),
                    AdvancedItemUtil.getSpecsBlock(bucket), AdvancedItemUtil.getSpecsDrink(bucket), player, false, true);
        }
        return ItemStack.f_41583_;
    }
    @Override
    public ItemStack getFill(ItemStack bucket, Player player){
        if(bucket.m_41720_() instanceof AdvancedBucketItem bucketItem){
            // Same as getConsume but adds one unit of the current content.
            return bucketItem.getFinalBucket(bucket, AdvancedItemUtil.getSpecsFluidStack(bucket).getFluid(),
                    AdvancedItemUtil.getSpecsBlock(bucket), AdvancedItemUtil.getSpecsDrink(bucket), player, true, true);
        }
        return ItemStack.f_41583_;
    }
    @Override
    public boolean getEmpty(ItemStack itemstack) {
        Fluid fluidBucket = AdvancedItemUtil.getSpecsFluidStack(itemstack).getFluid();
        Block blockBucket = AdvancedItemUtil.getSpecsBlock(itemstack);
        String drink = AdvancedItemUtil.getSpecsDrink(itemstack);
        // Only the exact triple Fluids.f_76191_, Blocks.f_50016_ and "Empty" counts as empty; a
        // stack with a drink or block alone is not empty.
        return fluidBucket == Fluids.f_76191_ && blockBucket.equals(Blocks.f_50016_) && drink.equals("Empty");
    }

    @Override
    public Map<String, Item> getTierMap() {
        Map<String, Item> map = new HashMap<>();

        // Both tier maps use the single key "max".
        map.put("max", ModItems.IRON_ALLOY.get());

        return map;
    }

    @Override
    public Map<String, Integer> getMaxTierMap() {
        Map<String, Integer> map = new HashMap<>();
        map.put("max", 2);
        return map;
    }


    /**
     * OnOther is true when called from m_142207_ with other taken from the slot and access null,
     * and false from m_142305_. Returns true only after a unit has moved, and the result is then
     * written back through returnDefault.
     */
    @Override
    public boolean transfer(boolean OnOther, ItemStack advanced, ItemStack other, Slot slot,
                            Player player, @Nullable SlotAccess access){

        boolean empty = getEmpty(advanced);
        boolean full = getFull(advanced);
        Fluid fluid = AdvancedItemUtil.getSpecsFluidStack(advanced).getFluid();
        Block block = AdvancedItemUtil.getSpecsBlock(advanced);
        String drink = AdvancedItemUtil.getSpecsDrink(advanced);

        // Advanced buckets are tested before BucketItem because this class extends BucketItem;
        // swapping the branches would send them down the vanilla bucket path.
        if(other.m_41720_() instanceof AdvancedBucketItem){
            //Advanced bucket on advanced bucket

            if(!OnOther){
                // Advanced on advanced runs only from the OnOther side, which matches m_142305_
                // returning false for this pair, so a click moves one unit once.
                return false;
            }

            Fluid otherfluid = AdvancedItemUtil.getSpecsFluidStack(other).getFluid();
            Block otherblock = AdvancedItemUtil.getSpecsBlock(other);
            String otherdrink = AdvancedItemUtil.getSpecsDrink(other);
            // same needs this bucket to be non-empty, so two empty buckets never count as
            // matching.
            boolean same = fluid == otherfluid && block == otherblock && drink.equals(otherdrink) && !empty;

            // Example: this holds 2 water and other is empty; other becomes 1 water and this drops
            // to 1.
            if (getEmpty(other) && !empty) {
                //advanced on Other
                slot.m_5852_(getFinalBucket(other, fluid, block, drink, player, true, true));
                advanced = getConsume(advanced, player);
            }
            else if(!(getEmpty(other) || !empty) || same){
                //Other has value and consumes to empty or other is same
                if(full){
                    return false;
                }
                slot.m_5852_(getConsume(other, player));
                advanced = getFinalBucket(advanced, otherfluid, otherblock, otherdrink, player, true, true);
            }
            else {
                return false;
            }
        }
        else if(other.m_41720_() instanceof BucketItem bucket){
            //Bucket on Advanced
            ItemStack output;
            // Here other is a vanilla BucketItem, and its getFluid decides the direction of flow.
            if (!empty) {
                //advanced fills other

                if(bucket.getFluid() == Fluids.f_76191_){
                    //Empty bucket an advanced

                    if(drink.equals("Milk")) {
                        output = new ItemStack(Items.f_42455_);
                    }
                    else if(block == Blocks.f_152499_){
                        output = new ItemStack(Items.f_151055_);
                    }
                    else{
                        // A bucket holding some other block with no fluid has no vanilla bucket to
                        // pour into, so the transfer is refused.
                        if(fluid == Fluids.f_76191_){
                            return false;
                        }
                        output = new ItemStack(fluid.m_6859_());
                    }

                    advanced = getConsume(advanced, player);
                }
                else if(bucket.getFluid() == AdvancedItemUtil.getSpecsFluidStack(advanced).getFluid() && !full){
                    //Fill advanced with bucket fluid

                    output = new ItemStack(Items.f_42446_);
                    advanced = getFinalBucket(advanced, fluid, Blocks.f_50016_, "Empty", player, true, true);
                }
                else{
                    return false;
                }
                //Other is a single bucket
                if (other.m_41613_() == 1) {
                    AdvancedItemUtil.returnOther(OnOther, output, slot, access);
                } else {
                    player.m_150109_().m_36054_(output);
                    other.m_41774_(1);
                }
            }
            else {
                //Other fills advanced

                if(bucket.getFluid() == Fluids.f_76191_){
                    return false;
                }

                AdvancedItemUtil.returnOther(OnOther, new ItemStack(Items.f_42446_), slot, access);
                advanced = getFinalBucket(advanced, bucket.getFluid(), Blocks.f_50016_, "Empty", player, true, true);
            }
        }
        else if(other.m_41720_() instanceof SolidBucketItem solidbucket){
            //Solid bucket on Advanced

            Block otherblock = solidbucket.m_40614_();

            // Refused when this holds a different block and is not empty, or when it is full.
            if(block != otherblock && !empty || full){
                return false;
            }

            AdvancedItemUtil.returnOther(OnOther, new ItemStack(Items.f_42446_), slot, access);
            advanced = getFinalBucket(advanced, Fluids.f_76191_,
                    solidbucket.m_40614_(), "Empty", player, true, true);
        }
        else if(other.m_41720_() == Items.f_42455_){
            //Milk bucket on Advanced

            if(!(drink.equals("Milk") || empty) || full){
                return false;
            }

            AdvancedItemUtil.returnOther(OnOther, new ItemStack(Items.f_42446_), slot, access);
            advanced = getFinalBucket(advanced, Fluids.f_76191_, Blocks.f_50016_, "Milk", player, true, true);
        }
        else{
            //Not valid, quit
            return false;
        }

        // Before this line advanced is only a local; returnDefault is what puts the updated bucket
        // back where it belongs.
        AdvancedItemUtil.returnDefault(OnOther, advanced, slot, player);

        Level level = player.m_9236_();
        //Plays a sound on the client
        if(level.f_46443_){
            // fluid was read before the transfer. Example: an empty bucket filled from a water
            // bucket plays f_144203_, not the water sound.
            if(fluid == Fluids.f_76191_){
                level.m_5594_(player, player.m_20183_(),
                        SoundEvents.f_144203_, SoundSource.BLOCKS, 1.0F, 1.0F);
            }
            else{
                playEmptySound(player, level, player.m_20183_(), fluid);
            }
        }
        return true;
    }

    @Override
    public void transferSound(Player player){
        // Delegates to the interface overload with SoundEvents.f_11781_.
        transferSound(player, SoundEvents.f_11781_);
    }


    //Events-----------------------------------------------------
    @Override
    public boolean m_142207_(@NotNull ItemStack advanced, @NotNull Slot slot, @NotNull ClickAction action,
                             @NotNull Player player){
        // Acts only for ClickAction.SECONDARY and only when slot.m_150651_(player) holds.
        if(action == ClickAction.SECONDARY && slot.m_150651_(player)){
            ItemStack other = slot.m_7993_();
            return transfer(true, advanced, other, slot, player, null);
        }
        return false;
    }

    @Override
    public boolean m_142305_(@NotNull ItemStack advanced, @NotNull ItemStack other,
                             @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player,
                             @NotNull SlotAccess access){
        if(action == ClickAction.SECONDARY && slot.m_150651_(player)){
            // Returning false leaves the advanced-on-advanced case to the m_142207_ path.
            if(other.m_41720_() instanceof AdvancedBucketItem){
                //Handled when the other bucket is stacked on this one
                return false;
            }
            return transfer(false, advanced, other, slot, player, access);
        }

        return false;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player,
                                                               @NotNull InteractionHand hand) {

        ItemStack itemstack = player.m_21120_(hand);
        Fluid fluidBucket = AdvancedItemUtil.getSpecsFluidStack(itemstack).getFluid();
        Block blockBucket = AdvancedItemUtil.getSpecsBlock(itemstack);
        String drink = AdvancedItemUtil.getSpecsDrink(itemstack);
        int volume = AdvancedItemUtil.getSpecsVolume(itemstack)[0];
        int max = AdvancedItemUtil.getSpecsVolume(itemstack)[1];

        // A "Milk" bucket skips all pickup and placement and returns what ItemUtils.m_150959_
        // gives.
        if(drink.equals("Milk")){
            return ItemUtils.m_150959_(level, player, hand);
        }

        boolean pickup = false;
        boolean cauldronTarget = false;
        boolean solidTarget = false;
        boolean full = false;
        boolean empty = getEmpty(itemstack);

        // Volume at or above the max read from the same specs counts as full, which later blocks
        // pickup.
        if(volume >= max){
            full = true;
        }


        Fluid pickupFluid = Fluids.f_76191_;
        Block targetBlock = Blocks.f_50016_;
        // Two traces are made: sourceHit finds fluid sources for pickup, and hitResult ignores
        // fluids for placement. sourceHit replaces hitResult only when pickup is chosen.
        BlockHitResult sourceHit = m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY);
        BlockHitResult hitResult = m_41435_(level, player, ClipContext.Fluid.NONE);

        if(sourceHit.m_6662_() == HitResult.Type.BLOCK){

            BlockPos blockpos = sourceHit.m_82425_();
            BlockState teststate = level.m_8055_(blockpos);
            Block testblock = teststate.m_60734_();
            int cauldronLevel = 0;

            // Only these two cauldron blocks have a level read; every other block keeps
            // cauldronLevel at 0.
            if(teststate.m_60713_(Blocks.f_152476_) || teststate.m_60713_(Blocks.f_152478_)){
                cauldronLevel = level.m_8055_(blockpos).m_61143_(LayeredCauldronBlock.f_153514_);
            }

            // A solid target must be in CAN_SOLID_BUCKET and match the content block, or the
            // bucket must be empty.
            solidTarget = teststate.m_204336_(ModTags.Blocks.CAN_SOLID_BUCKET) &&
                    (blockBucket.equals(testblock) || empty);
            // The match is on the block's toString text, so only these three exact strings select
            // a cauldron case.
            switch(teststate.m_60734_().toString()){
                case "Block{minecraft:water_cauldron}"->{
                    // Water and powder snow cauldrons must be at level 3 to be taken; a lava
                    // cauldron is taken at any state.
                    cauldronTarget = (empty || fluidBucket == Fluids.f_76193_) && cauldronLevel == 3;
                    pickupFluid = Fluids.f_76193_;
                }
                case "Block{minecraft:powder_snow_cauldron}"->{
                    cauldronTarget = (empty || blockBucket.equals(Blocks.f_152499_)) && cauldronLevel == 3;
                    targetBlock = Blocks.f_152499_;
                }
                case "Block{minecraft:lava_cauldron}"->{
                    cauldronTarget = empty || fluidBucket == Fluids.f_76195_;
                    pickupFluid = Fluids.f_76195_;
                }
            }

            // An empty bucket always prefers pickup when a block is hit; a fluid bucket picks up
            // only its own fluid, and only when its content block is Blocks.f_50016_.
            pickup = teststate.m_60819_().m_76152_() == fluidBucket && blockBucket.equals(Blocks.f_50016_) ||
                    solidTarget || cauldronTarget || empty;

            // Full buckets, or m_6047_ on the player, force the placement path. Example: volume 2
            // with max 2 places.
            if(full || player.m_6047_()){
                pickup = false;
            }

            if(pickup){
                hitResult = sourceHit;
            }
        }



        // MISS and any non-block hit both pass with the unchanged stack.
        if (hitResult.m_6662_() == HitResult.Type.MISS) {
            return InteractionResultHolder.m_19098_(itemstack);
        }
        else if (hitResult.m_6662_() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.m_19098_(itemstack);
        }
        else {
            BlockPos blockpos = hitResult.m_82425_();
            Direction direction = hitResult.m_82434_();
            BlockPos sidePos = blockpos.m_121945_(direction);

            // Both the m_7966_ check at the hit block and the m_36204_ check at the side position
            // must hold before pickup or placement.
            if (level.m_7966_(player, blockpos) && player.m_36204_(sidePos, direction, itemstack)) {


                if (pickup) {
                    //Pickup fluid

                    BlockState pickupState = level.m_8055_(blockpos);
                    Block pickupBlock = pickupState.m_60734_();

                    //Only bucket pickups holding fluid, matching cauldrons or solid targets can be picked up
                    if ((!(pickupBlock instanceof BucketPickup) || pickupState.m_60819_().m_76178_()) && !cauldronTarget && !solidTarget) {
                        return InteractionResultHolder.m_19100_(itemstack);
                    }

                    player.m_36246_(Stats.f_12982_.m_12902_(this));
                    // pickupStack is a default ADVANCED_BUCKET used only for the criteria trigger,
                    // not as the result.
                    ItemStack pickupStack = ModItems.ADVANCED_BUCKET.get().m_7968_();

                    ItemStack output;
                    // pickupFluid is still Fluids.f_76191_ unless a cauldron case set it, so it
                    // then comes from the block's own fluid state.
                    if(pickupFluid.equals(Fluids.f_76191_)){
                        pickupFluid = pickupState.m_60819_().m_76152_();
                    }
                    if(solidTarget){
                        //Solid block targeted
                        output = getFinalBucket(itemstack, Fluids.f_76191_, pickupState.m_60734_(),
                                "Empty", player, true, true);
                    }
                    else {
                        // targetBlock is Blocks.f_152499_ only for a powder snow cauldron, so
                        // other pickups store Blocks.f_50016_ as the block.
                        output = getFinalBucket(itemstack, pickupFluid, targetBlock, "Empty", player, true, true);
                    }

                    Optional<SoundEvent> fluidsound = pickupFluid.m_142520_();
                    // A cauldron is set to Blocks.f_50256_ and returns early, with f_144200_ as
                    // the sound when the fluid has none; no game event or criteria fire.
                    if(cauldronTarget){
                        if(fluidsound.isPresent()){
                            level.m_247517_(player, blockpos, fluidsound.get(), SoundSource.BLOCKS);
                        }
                        else {
                            level.m_247517_(player, blockpos, SoundEvents.f_144200_, SoundSource.BLOCKS);
                        }
                        level.m_7731_(blockpos, Blocks.f_50256_.m_49966_(), 3);

                        return InteractionResultHolder.m_19092_(output, level.m_5776_());
                    }
                    else if(solidTarget){
                        // A solid target is replaced by Blocks.f_50016_ directly.
                        level.m_247517_(player, blockpos, SoundEvents.f_144200_, SoundSource.BLOCKS);
                        level.m_7731_(blockpos, Blocks.f_50016_.m_49966_(), 3);

                        return InteractionResultHolder.m_19092_(output, level.m_5776_());
                    }


                    if(fluidsound.isPresent()){
                        level.m_247517_(player, blockpos, fluidsound.get(), SoundSource.BLOCKS);
                    }

                    // Fluid pickups do not use BucketPickup's own method. The code emits the game
                    // event, fires criteria server-side, then clears property f_61362_ if the
                    // block has it, or replaces the block otherwise.
                    level.m_142346_(player, GameEvent.f_157816_, blockpos);

                    if (!level.f_46443_) {
                        CriteriaTriggers.f_10576_.m_38772_((ServerPlayer) player, pickupStack);
                    }

                    BlockState blockState = level.m_8055_(blockpos);
                    if (blockState.m_61138_(BlockStateProperties.f_61362_)) {
                        level.m_7731_(blockpos, blockState.m_61124_(BlockStateProperties.f_61362_, false), 3);
                    }
                    else{
                        level.m_7731_(blockpos, Blocks.f_50016_.m_49966_(), 3);
                    }

                    return InteractionResultHolder.m_19092_(output, level.f_46443_);
                } else {
                    //Place fluid

                    //Return a failure if the bucket is empty or holds a drink

                    if(empty || !drink.equals("Empty")){
                        return InteractionResultHolder.m_19100_(itemstack);
                    }

                    BlockState blockstate = level.m_8055_(blockpos);
                    // Containers receiving water, and cauldrons, are filled at the hit position;
                    // everything else goes to the neighbouring position on the hit face.
                    BlockPos placePos = blockstate.m_60734_() instanceof LiquidBlockContainer && fluidBucket ==
                            Fluids.f_76193_ || blockstate.m_204336_(BlockTags.f_144269_) ? blockpos : sidePos;

                    // empty is passed as false, so placeBucket may replace a non-solid target with
                    // the fluid.
                    if (this.placeBucket(player, level, placePos, blockBucket, fluidBucket, false)) {

                        // Buckets without a fluid, holding blocks, play f_144203_ instead of a
                        // fluid sound.
                        if(fluidBucket == Fluids.f_76191_){
                            level.m_5594_(player, placePos, SoundEvents.f_144203_, SoundSource.BLOCKS, 1.0F, 1.0F);
                        }
                        else{
                            playEmptySound(player, level, placePos, fluidBucket);
                        }
                        this.m_142131_(player, level, itemstack, placePos);

                        if (player instanceof ServerPlayer) {
                            CriteriaTriggers.f_10591_.m_285767_((ServerPlayer) player, placePos, itemstack);
                        }

                        player.m_36246_(Stats.f_12982_.m_12902_(this));
                        // A placed block in CAN_SOLID_BUCKET is kept as the content; anything else
                        // becomes Blocks.f_50016_. Example: 2 water placed leaves 1 water with
                        // block Blocks.f_50016_.
                        BlockState placedState = level.m_8055_(placePos);
                        if(!placedState.m_204336_(ModTags.Blocks.CAN_SOLID_BUCKET)){
                            placedState = Blocks.f_50016_.m_49966_();
                        }
                        ItemStack newBucket = getFinalBucket(itemstack,fluidBucket, placedState.m_60734_(),
                                drink, player, false, true);
                        return InteractionResultHolder.m_19092_(newBucket, level.f_46443_);
                    }
                    else {
                        return InteractionResultHolder.m_19100_(itemstack);
                    }
                }
            }
            else {
                return InteractionResultHolder.m_19100_(itemstack);
            }
        }
    }

    @Override
    public @NotNull ItemStack m_5922_(@NotNull ItemStack itemstack, @NotNull Level level, @NotNull LivingEntity entity) {
        String drink = AdvancedItemUtil.getSpecsDrink(itemstack);
        // The criteria trigger fires for any ServerPlayer, whatever the drink.
        if (entity instanceof ServerPlayer serverplayer) {
            CriteriaTriggers.f_10592_.m_23682_(serverplayer, itemstack);
        }

        if (!level.f_46443_) {

            // m_21219_ runs only server-side and only for "Milk".
            if(drink.equals("Milk")){
                entity.m_21219_();
            }
        }

        // The entity is cast to Player, so only players may finish this use.
        Player player = (Player) entity;
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // The output holds one unit fewer of the same drink, and at zero it becomes the empty
        // item.
        ItemStack output = getFinalBucket(itemstack, Fluids.f_76191_, Blocks.f_50016_, drink, player,false, true);

        // m_41774_ is applied to the input only after the output has been built from it.
        itemstack.m_41774_(1);

        return output;
    }

    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        // Fixed use duration of 32 for every stack.
        return 32;
    }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public @NotNull InteractionResult m_6880_(@NotNull ItemStack itemstack, @NotNull Player player,
                                              @NotNull LivingEntity target,
                                              @NotNull InteractionHand hand) {

        // A full bucket passes so the entity interaction continues elsewhere.
        if(AdvancedItemUtil.getSpecsVolume(itemstack)[0] >= AdvancedItemUtil.getSpecsVolume(itemstack)[1]){
            //The bucket is full
            return InteractionResult.PASS;
        }

        Level level = player.m_9236_();
        String drink = AdvancedItemUtil.getSpecsDrink(itemstack);
        String drinkTarget = null;

        // Only a Cow, Goat or MushroomCow for which m_6084_ holds and m_6162_ does not can give
        // "Milk".
        if((target instanceof Cow || target instanceof Goat || target instanceof MushroomCow)
                && target.m_6084_() && !target.m_6162_()){
            drinkTarget = "Milk";
        }

        if(drinkTarget == null){
            //The target is not valid
            return InteractionResult.PASS;
        }
        else if(!(getEmpty(itemstack) || drinkTarget.equals(drink))) {
            //The bucket has a different fluid
            return InteractionResult.PASS;
        }
        else{
            ItemStack output = getFinalBucket(itemstack,
                    Fluids.f_76191_, Blocks.f_50016_, drinkTarget, player, true, true);

            // The new bucket is put straight into the hand, replacing the used stack.
            player.m_21008_(hand, output);
            player.m_36246_(Stats.f_12982_.m_12902_(this));
            level.m_247517_(null, target.m_20183_(), SoundEvents.f_11833_, SoundSource.NEUTRAL);
            // The result from m_19078_ depends on level.f_46443_.
            return InteractionResult.m_19078_(level.f_46443_);
        }
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // Each extension instance creates its single ModBucketRenderer on the first
        // getCustomRenderer call and reuses it after that.
        consumer.accept(new IClientItemExtensions() {
            private BlockEntityWithoutLevelRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) {
                    renderer = new ModBucketRenderer();
                }
                return renderer;
            }
        });
    }

    @Override
    public boolean m_142522_(@NotNull ItemStack itemstack) {
        // The bar shows whenever getEmpty is false, including for buckets holding only a drink or
        // block.
        return !getEmpty(itemstack);
    }

    @Override
    public int m_142158_(@NotNull ItemStack itemstack){
        // The bar length comes from the interface's getBarVolume.
        return getBarVolume(itemstack);
    }

    @Override
    public int m_142159_(@NotNull ItemStack itemstack) {
        // Return a color
        Fluid fluidBucket = AdvancedItemUtil.getSpecsFluidStack(itemstack).getFluid();

        // Colour checks run in a fixed order, water fluid, lava fluid, powder snow block, then
        // "Milk", and the first match wins.
        if (fluidBucket == Fluids.f_76193_) {
            return Mth.m_14159_(0.2f, 0.38f, 0.84f);
        }
        else if(fluidBucket == Fluids.f_76195_){
            return Mth.m_14159_(0.98f, 0.51f, 0.16f);
        }

        Block blockBucket = AdvancedItemUtil.getSpecsBlock(itemstack);

        if(blockBucket.equals(Blocks.f_152499_)){
            return Mth.m_14159_(0.95f, 0.95f, 0.95f);
        }

        String drink = AdvancedItemUtil.getSpecsDrink(itemstack);

        // Milk uses the same components as the Blocks.f_152499_ case.
        if(drink.equals("Milk")){
            return Mth.m_14159_(0.95f, 0.95f, 0.95f);
        }

        // Any other content falls back to DEFAULT_BAR_COLOR.
        return DEFAULT_BAR_COLOR;
    }
}
