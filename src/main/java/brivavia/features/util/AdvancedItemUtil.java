/*
 * Reads and writes the mod's custom item tag data and builds tooltip text for containers and
 * upgradable items. Volume helpers combine the stored "volume" with a capacity worked out from the
 * "max" tier under the "upgrades" compound, and they write both numbers back into the stack's tag.
 * getVolumeText turns that pair, plus the stored fluid, block or drink, into one line. putTooltip
 * then arranges module lines, volume and potion lines, and the Shift-gated upgrade list, moving
 * the advanced-tooltip lines to the end. Smaller helpers cover arrow inertia, returning stacks to
 * a slot or cursor, rail shapes, fluid sounds and numerals.
 */
package brivavia.features.util;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.item.custom.AdvancedPotionItem;
import brivavia.features.item.custom.TieredUpgradableItem;
import brivavia.features.item.custom.arrows.PrismarineArrowItem;
import brivavia.features.item.custom.modules.ModuleItem;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RailBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

public class AdvancedItemUtil {

    /**
     * Prismarine arrows keep 0.99 of their velocity. Every other arrow, including one that does
     * not implement ItemAccessor, gets 0.6.
     */
    public static float getArrowInertia(AbstractArrow arrow) {
        ItemStack arrowitem = getArrowItem(arrow);

        if (arrowitem.m_41720_() instanceof PrismarineArrowItem) {
            return 0.99f;
        }
        return 0.6f;
    }
    public static ItemStack getArrowItem(AbstractArrow arrow) {
        // Only arrows implementing ItemAccessor expose their real stack. Other arrows get a new
        // stack of one fixed vanilla item, which is never a PrismarineArrowItem.
        if(arrow instanceof ItemAccessor) {
            return ((ItemAccessor) arrow).getArrowStack();
        }
        return new ItemStack(Items.f_42412_);
    }

    /**
     * When the key is absent, the compound returned is new and detached, so anything written into
     * it is not stored on the stack.
     */
    public static CompoundTag getSpecsUpgrades(ItemStack itemstack) {
        CompoundTag tag = itemstack.m_41784_();
        if (tag.m_128441_("upgrades")) {
            return tag.m_128469_("upgrades");
        }
        return new CompoundTag();
    }

    /**
     * A missing key gives tier 0, so an item with no upgrade recorded and an item at tier 0 behave
     * the same.
     */
    public static int getSpecsUpgradeTier(ItemStack itemstack, String pKey){
        CompoundTag upgrades = getSpecsUpgrades(itemstack);
        int tier = 0;
        if(upgrades.m_128441_(pKey)){
            tier+=upgrades.m_128451_(pKey);
        } return tier;
    }

    // Returns {volume, max}; also writes both values back into the stack's tag
    public static int[] getSpecsVolume(ItemStack itemstack) {
        CompoundTag itemstackTag = itemstack.m_41784_();

        // The base capacity is 2^(2+tier): tier 0 gives 4 and tier 1 gives 8.
        int tier = getSpecsUpgradeTier(itemstack, "max");

        int[] specs = new int[2];
        int condition = 0;
        int max = (int) Math.pow(2, (2+tier));

        // Bundles use 64*(2+tier), which is 128 at tier 0 and 192 at tier 1. With a quiver module
        // they use 128*(1+tier), which is still 128 at tier 0 but 256 at tier 1. A bundle's volume
        // comes from its contents and is not written to "volume".
        if (itemstack.m_150930_(ModItems.ADVANCED_BUNDLE.get())) {
            max = 64*(2+tier);
            if(ModuleUtil.hasModule(itemstack, ModItems.QUIVER_MODULE.get())){
                max = 128*(1+tier);
            }
            condition = AdvancedBundleItem.getVolume(itemstack);
        } else {
            if (itemstackTag.m_128441_("volume")) {
                condition = itemstackTag.m_128451_("volume");
            }
            // A filled advanced potion whose tag still reads 0 is counted as one serving. The
            // corrected value is then stored.
            if (itemstack.m_41720_() instanceof AdvancedPotionItem) {
                if (!((AdvancedPotionItem) itemstack.m_41720_()).getEmpty(itemstack) && condition == 0) {
                    condition = 1;
                }
            }
            itemstackTag.m_128405_("volume", condition);
        }
        // Stops a zero capacity when the formula truncates. For example, tier -3 gives 2^-1 = 0.5,
        // which the cast turns into 0, and this raises it to 1.
        if (max==0) {
            max++;
        }
        itemstackTag.m_128405_("max", max);
        specs[0] = condition;
        specs[1] = max;
        return specs;
    }

    public static ItemStack getSpecsContents (ItemStack bottle) {
        CompoundTag tag = bottle.m_41784_();
        // Puts the tag back on the stack before "Contents" is read and parsed into a stack.
        bottle.m_41751_(tag);
        return ItemStack.m_41712_(tag.m_128469_("Contents"));
    }

    public static boolean getFull (ItemStack itemstack) {
        // Each call to getSpecsVolume rewrites "volume" and "max". A stack holding more than its
        // max, such as 10 of 8, still counts as full.
        int values = getSpecsVolume(itemstack)[0];
        int max = getSpecsVolume(itemstack)[1];
        return values >= max;
    }

    public static FluidStack getSpecsFluidStack (ItemStack itemStack) {
        // When there is no "Fluid" entry, the result is an empty stack with amount 0.
        // getVolumeText compares against this same default fluid.
        FluidStack fluidStack = new FluidStack(Fluids.f_76191_, 0);
        CompoundTag tag = itemStack.m_41784_();
        if (tag.m_128441_("Fluid")) {
            fluidStack =  FluidStack.loadFluidStackFromNBT(itemStack.m_41784_().m_128469_("Fluid"));
        }
        return fluidStack;
    }

    public static Block getSpecsBlock (ItemStack itemStack) {
        Block block = Blocks.f_50016_;
        CompoundTag tag = itemStack.m_41784_();
        if (tag.m_128441_("Block")) {
            // The stored id has to be in "namespace:path" form. A string with no colon makes id[1]
            // go out of bounds.
            String[] id = tag.m_128461_("Block").split(":");
            block = ForgeRegistries.BLOCKS.getValue(ResourceLocation.fromNamespaceAndPath(id[0], id[1]));
        }
        return block;
    }

    public static String getSpecsDrink (ItemStack itemStack) {
        CompoundTag tag = itemStack.m_41784_();
        // "Empty" works as a sentinel: getVolumeText shows the block name instead of a drink only
        // when this value is returned.
        String displayfluid = "Empty";
        if (tag.m_128441_("Drink")) {
            displayfluid = tag.m_128461_("Drink");
        }
        return displayfluid;
    }

    /**
     * When OnOther is false, pAccess must be non-null, because the assert runs only when
     * assertions are enabled. returnDefault sends output the opposite way for the same flag.
     */
    public static void returnOther(boolean OnOther, ItemStack output, Slot slot, @Nullable SlotAccess pAccess) {
        if (OnOther) {
            slot.m_5852_(output);
        } else {
            assert pAccess != null;
            pAccess.m_142104_(output);
        }
    }

    public static void returnDefault(boolean OnOther, ItemStack output, Slot slot, Player player) {
        if (!OnOther) {
            slot.m_5852_(output);
        } else {
            player.f_36096_.m_142503_(output);
        }
    }

    // True for curved or sloped rails, false for straight flat ones and non-rails
    public static boolean RailShapeCheck(BlockState state){
        Block railblock = state.m_60734_();

        if(railblock instanceof RailBlock) {
            RailBlock rail = (RailBlock) railblock;
            // The shape is read through the rail's own shape property. Only blocks that are
            // RailBlock instances are checked, and any other block returns false.
            RailShape shape = state.m_61143_(rail.m_7978_());
            if (shape!=RailShape.EAST_WEST && shape!=RailShape.NORTH_SOUTH){
                return true;
            }
        }
        return false;
    }

    public static ListTag getItemListTag(List<ItemStack> contents){
        // Each stack is saved into its own new compound and the list order is kept. An empty list
        // gives an empty ListTag.
        ListTag listTag = new ListTag();
        for(ItemStack entry: contents){
            listTag.add(entry.m_41739_(new CompoundTag()));
        }
        return listTag;
    }

    public static SoundEvent getFluidSound(Fluid fluid, LevelAccessor pLevel, BlockPos pPos){
        // The fluid type's own bucket-empty sound wins. Only when it gives null does a fluid tag
        // check pick one of two vanilla sounds.
        SoundEvent soundevent = fluid.getFluidType().getSound(null, pLevel, pPos, SoundActions.BUCKET_EMPTY);
        if (soundevent == null) {
            soundevent = fluid.m_205067_(FluidTags.f_13132_) ? SoundEvents.f_11780_ : SoundEvents.f_11778_;
        }

        return soundevent;
    }

    public static SoundEvent getFluidSound(Fluid fluid, Player player){
        // Uses the player's level and block position as the sound's context.
        return AdvancedItemUtil.getFluidSound(fluid, player.m_9236_(), player.m_20183_());
    }

    public static void putTooltip (ItemStack itemstack, List<Component> pTooltipComponents) {
        List<Component> custommoduletext = ModuleUtil.getModulesComponent(itemstack);
        List<Component> newtext = new ArrayList<>();
        List<Component> advancedtext = new ArrayList<>();
        List<MutableComponent> upgrades = getUpgradesText(itemstack);

        // The volume line appears only on items in the TIERED_VOLUMES tag. Effect lines appear
        // only for advanced potions whose potion has at least one effect.
        if(itemstack.m_204117_(ModTags.Items.TIERED_VOLUMES)){
            newtext.add(getVolumeText(itemstack));
        }

        if(itemstack.m_150930_(ModItems.ADVANCED_POTION.get())){
            Potion potion = PotionUtils.m_43579_(itemstack);
            List<MobEffectInstance> effects = potion.m_43488_();

            if (!effects.isEmpty()) {
                PotionUtils.m_43555_(itemstack, newtext, 1.0f);
            }
        }

        // Pull the advanced-tooltip lines (id and tag count) off the end so they can be re-added last
        int size = pTooltipComponents.size();
        if (Minecraft.m_91087_().f_91066_.f_92125_) {
            // Takes the last two lines. For example, size 5 on a stack with a tag takes indices 3
            // and 4. Without a tag it takes only index 4. With size 1, n is clamped so index 0 is
            // used.
            int n = size -2;
            if (n < 0){
                n = 0;
            }

            if (itemstack.m_41782_()) {
                advancedtext.add(pTooltipComponents.get(n));
            }
            n++;
            if(n >= size){
                n = size-1;
            }
            advancedtext.add(pTooltipComponents.get(n));
            // List.remove(Object) drops the first equal element, so each saved line is removed
            // once before it is re-added after everything else.
            for(Component component : advancedtext){
                pTooltipComponents.remove(component);
            }
        }


        // A blank separator line comes before the upgrade section, and the section appears only
        // when there is at least one upgrade or module line.
        if (!upgrades.isEmpty()) {
            newtext.add(Component.m_237113_(""));
            // 340 is the left shift key code
            if (!InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 340)) {
                Component part1 = Component.m_237113_("Hold [").m_130940_(ChatFormatting.DARK_GRAY);
                Component shift = Component.m_237113_("Shift").m_130940_(ChatFormatting.GRAY);
                Component part2 = Component.m_237113_("] to view upgrades").m_130940_(ChatFormatting.DARK_GRAY);
                newtext.add(part1.m_6881_().m_7220_(shift).m_7220_(part2));
            } else {
                newtext.add(Component.m_237113_("Upgrades:").m_130940_(ChatFormatting.GRAY));
                newtext.addAll(upgrades);
            }
        }
        // The final order is module lines, then volume, effect and upgrade lines, then the
        // advanced lines removed above.
        pTooltipComponents.addAll(custommoduletext);
        pTooltipComponents.addAll(newtext);
        pTooltipComponents.addAll(advancedtext);

    }

    /**
     * Only 1 to 3 become numerals. Every other value, such as 0, negatives or 4, stays decimal, so
     * 4 gives "4".
     */
    public static String getNumerals(int num){
        String s;

        switch (num){
            case(1):{
                s = "I";
                break;
            }
            case (2): {
                s = "II";
                break;
            }
            case (3): {
                s = "III";
                break;
            }
            default: {
                s = Integer.toString(num);
                break;
            }
        }
        return s;
    }

    public static List<MutableComponent> getUpgradesText (ItemStack stack) {
        ArrayList<MutableComponent> output = new ArrayList<>();
        CompoundTag tags = stack.m_41784_();

        // Module names come first, in blue with a one-space indent. Stacks in "modules" that are
        // not ModuleItem instances are skipped.
        if(tags.m_128441_("modules")){
            List<ItemStack> modules = ModuleUtil.getSpecsModules(stack);
            for(ItemStack entrystack: modules){
                if (entrystack.m_41720_() instanceof ModuleItem module) {
                    output.add(Component.m_237113_(" " + module.getDisplayname()).m_130940_(ChatFormatting.BLUE));
                }
            }
        }

            // Upgrade keys come from the item's tier map, and only for items in the
            // TIERED_UPGRADABLE tag.
            if (stack.m_204117_(ModTags.Items.TIERED_UPGRADABLE)) {
                List<String> list = new ArrayList<>();
                if(stack.m_41720_() instanceof TieredUpgradableItem upgradable){
                    for(String string : upgradable.getTierMap().keySet()){
                        if(!list.contains(string)){
                            list.add(string);
                        }
                    }
                }
                for (String key : list) {
                    String translatable = "functionalfeatures.upgrade." + key;
                    // On bundles the "max" tier is labelled as capacity rather than max.
                    if(stack.m_41720_() instanceof AdvancedBundleItem && key.equals("max")){
                        translatable = "functionalfeatures.upgrade.capacity";
                    }
                    int tier = AdvancedItemUtil.getSpecsUpgradeTier(stack, key);
                    if(tier != -1) {
                        MutableComponent component = Component.m_237113_(" ").m_7220_(
                                Component.m_237115_(translatable).m_130940_(ChatFormatting.BLUE).m_7220_(
                                        Component.m_237113_(" " + AdvancedItemUtil.getNumerals(tier+1)).m_130940_(ChatFormatting.BLUE)));
                        output.add(component);
                    }
                }
            }
        return output;
    }

    public static MutableComponent getVolumeText(ItemStack itemstack){
        // Calling getSpecsVolume twice means the tag is written twice, with the same values.
        int values = getSpecsVolume(itemstack)[0];
        int max = getSpecsVolume(itemstack)[1];
        FluidStack fluidStack = getSpecsFluidStack(itemstack);
        Fluid fluid = fluidStack.getFluid();
        Block block = getSpecsBlock(itemstack);
        String drink = getSpecsDrink(itemstack);
        // A stored fluid takes priority over the "Block" entry: its block form supplies the
        // displayed name.
        if (fluid != Fluids.f_76191_) {
            block = fluid.m_76145_().m_76188_().m_60734_();
        }

        String contents;
        if (drink.equals("Empty")) {
            contents = Component.m_237115_(block.m_7705_()).getString();
        }
        else {
            contents = drink;
        }
        String output;
        // For example, a bucket at 0 of 8 shows "Empty: 0/8", and a potion with 2 of 4 shows
        // "Servings: <contents> 2/4". Any other item shows only "values/max".
        if (values == 0){
            if(!itemstack.m_150930_(ModItems.ADVANCED_BUCKET.get())) {
                output = ("0/" + max);
            }
            else {
                output = ("Empty: 0/" + max);
            }
        } else if (itemstack.m_150930_(ModItems.ADVANCED_BUCKET.get())){
            output = (("Contains: " + contents + " " + values + "/" + max));
        } else if (itemstack.m_150930_(ModItems.ADVANCED_POTION.get())){
            output = (("Servings: " + contents + " " + values + "/" + max));
        } else {
            output = (values + "/" + max);
        }
        return Component.m_237113_(output).m_130940_(ChatFormatting.GRAY);
    }

    /**
     * Uses the same left-Shift check as putTooltip. It adds either the hint line or every hidden
     * line, and leaves hiddenlist unchanged.
     */
    public static void makeHideableTooltip(List<Component> mainlist, List<Component> hiddenlist) {
        if (!InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 340)) {
            Component part1 = Component.m_237113_("Hold [").m_130940_(ChatFormatting.DARK_GRAY);
            Component shift = Component.m_237113_("Shift").m_130940_(ChatFormatting.GRAY);
            Component part2 = Component.m_237113_("] to view details").m_130940_(ChatFormatting.DARK_GRAY);
            mainlist.add(part1.m_6881_().m_7220_(shift).m_7220_(part2));
        } else {
            mainlist.addAll(hiddenlist);
        }
    }

}
