/*
 * Holds static gameplay helpers with no shared state. They roll a custom loot table for piglin
 * bartering, wrap fixed villager trades as listings, build the fletching table menu, and light a
 * block or place fire on item use. They also launch a firework for a flying player, searching the
 * main inventory first, then a creative fallback, then a bundle carrying the quiver module.
 */
package brivavia.features.util;

import java.util.List;
import java.util.Objects;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.screen.FletchingTableMenu;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class Tweaks {
    public static List<ItemStack> getBarterResponseItems(Piglin piglin) {
        // requireNonNull throws if the level has no server, and the ServerLevel cast also means
        // this must run server-side.
        ResourceLocation location = ResourceLocation.fromNamespaceAndPath("functionalfeatures", "gameplay/piglin_bartering_special");
        LootTable loottable = Objects.requireNonNull(piglin.m_9236_().m_7654_()).m_278653_().m_278676_(location);
        return loottable.m_287195_(
                new LootParams.Builder((ServerLevel)piglin.m_9236_())
                        .m_287286_(LootContextParams.f_81455_, piglin)
                        .m_287235_(LootContextParamSets.f_81417_)
        );
    }

    /**
     * The listing ignores the entity and random arguments, so every merchant gets the same fixed
     * two-cost offer; the overload below builds a one-cost offer.
     */
    public static void addTrade(ItemStack item, ItemStack cost, ItemStack result, int max, int xp, float mult, List<VillagerTrades.ItemListing> TRADES) {
        TRADES.add((entity, random) -> new MerchantOffer(item, cost, result, max, xp, mult));
    }

    public static void addTrade(ItemStack cost, ItemStack result, int max, int xp, float mult, List<VillagerTrades.ItemListing> TRADES) {
        TRADES.add((entity, random) -> new MerchantOffer(cost, result, max, xp, mult));
    }

    /**
     * The block state is unused; the level and position are captured for the menu's access object.
     */
    public static MenuProvider getFletchingMenuProvider(BlockState state, Level level, BlockPos pos) {
        return new SimpleMenuProvider((num, inv, player) -> {
            return new FletchingTableMenu(num, inv, ContainerLevelAccess.m_39289_(level, pos));
        }, Component.m_237113_("Fletching Table"));
    }

    public static InteractionResult useOn(UseOnContext context) {
        Player player = context.m_43723_();
        Level level = context.m_43725_();
        BlockPos blockpos = context.m_8083_();
        BlockState blockstate = level.m_8055_(blockpos);
        // When none of the campfire, candle or candle-cake checks accept the clicked block, fire
        // is tried next to it; otherwise the clicked block itself gets f_61443_ set to true.
        if (!CampfireBlock.m_51321_(blockstate) && !CandleBlock.m_152845_(blockstate) && !CandleCakeBlock.m_152910_(blockstate)) {
            // The target is offset by the clicked face, e.g. clicking the top of a block at y=64
            // targets y=65.
            BlockPos blockpos1 = blockpos.m_121945_(context.m_43719_());
            if (BaseFireBlock.m_49255_(level, blockpos1, context.m_8125_())) {
                // Pitch is a random float times 0.4 plus 0.8, so a roll of 0.5 gives 1.0.
                level.m_5594_(player, blockpos1, SoundEvents.f_11874_, SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.4F + 0.8F);
                BlockState blockstate1 = BaseFireBlock.m_49245_(level, blockpos1);
                level.m_7731_(blockpos1, blockstate1, 11);
                level.m_142346_(player, GameEvent.f_157797_, blockpos);
                ItemStack itemstack = context.m_43722_();
                // In this branch only a ServerPlayer triggers the criterion and damages the item;
                // the callback runs with the context's hand when the item breaks.
                if (player instanceof ServerPlayer) {
                    CriteriaTriggers.f_10591_.m_285767_((ServerPlayer)player, blockpos1, itemstack);
                    itemstack.m_41622_(1, player, (user) -> {
                        user.m_21190_(context.m_43724_());
                    });
                }

                return InteractionResult.m_19078_(level.m_5776_());
            } else {
                // Fire could not be placed, so no sound, block change or damage happens.
                return InteractionResult.FAIL;
            }
        } else {
            level.m_5594_(player, blockpos, SoundEvents.f_11874_, SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.4F + 0.8F);
            level.m_7731_(blockpos, blockstate.m_61124_(BlockStateProperties.f_61443_, true), 11);
            level.m_142346_(player, GameEvent.f_157792_, blockpos);
            // Unlike the fire branch, any non-null player damages the item here.
            if (player != null) {
                context.m_43722_().m_41622_(1, player, (user) -> {
                    user.m_21190_(context.m_43724_());
                });
            }

            return InteractionResult.m_19078_(level.m_5776_());
        }
    }

    public static void ElytraBoost(Player player) {
        Level level = player.m_9236_();
        if (!player.m_21255_() || level.f_46443_) return; //Don't check further if not active

        Inventory inventory = player.m_150109_();
        ItemStack stack = ItemStack.f_41583_;
        ItemStack quiver = ItemStack.f_41583_;
        ItemStack slotStack;
        // Only indexes 0 to 35 are searched, and the first rocket found wins.
        for(int i = 0; i < 36; i++) { //Check for firework in inventory
            slotStack = inventory.m_8020_(i);
            if(slotStack.m_41720_() instanceof FireworkRocketItem) {
                stack = slotStack;
                break;
            }
        }
        // Finds the first advanced bundle that carries the quiver module.
        for(int i = 0; i < 36; i++) {
            slotStack = inventory.m_8020_(i);
            if(slotStack.m_150930_(ModItems.ADVANCED_BUNDLE.get()) && ModuleUtil.hasModule(slotStack, ModItems.QUIVER_MODULE.get())) {
                quiver = slotStack;
                break;
            }
        }
        // The creative fallback is a new stack, so nothing in the inventory is consumed.
        if(stack == ItemStack.f_41583_ && player.m_150110_().f_35937_) {
            stack = new ItemStack(Items.f_42688_); //Use creative firework if no regular firework is available
        }
        // Example: contents [arrows x16, rocket x3] launch a copy of the three rockets and become
        // [rocket x2, arrows x16], which is then saved back under "Items".
        if(stack == ItemStack.f_41583_ && quiver != ItemStack.f_41583_) {
            List<ItemStack> contents = AdvancedBundleItem.getContentList(quiver);
            for(ItemStack content : contents) {
                if(content.m_41720_() instanceof FireworkRocketItem) {
                    // The launch and the later shrink act on this copy, so the bundle only loses
                    // the one rocket taken off at the next steps.
                    stack = content.m_41777_();
                    contents.remove(content);
                    content.m_41774_(1);
                    contents.add(0, content);
                    quiver.m_41784_().m_128365_("Items", AdvancedItemUtil.getItemListTag(contents));
                    break;
                }
            }
        }
        // Identity against the empty constant works because stack is only ever reassigned to a
        // found or newly created stack.
        if (stack != ItemStack.f_41583_) { //Launch the firework if there is one
            FireworkRocketEntity fireworkrocketentity = new FireworkRocketEntity(level, stack, player);
            level.m_7967_(fireworkrocketentity);
            // Outside creative, this consumes one rocket from the inventory stack; in the quiver
            // case it only shrinks the copy.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1); //Don't shrink if in creative
            }
        }
    }

}
