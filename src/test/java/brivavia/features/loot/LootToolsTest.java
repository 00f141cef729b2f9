/*
 * Tests the mod's loot modifiers, digging tools, trade helper and Tweaks.useOn against the shared
 * level and player from ModTestBase. modify turns JSON into a global loot modifier through the
 * serializer registered under its "type" and applies it to a given roll. It does so under a
 * context whose table id is always CHEST, and add builds the add_item JSON those tests feed it.
 */
package brivavia.features.loot;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import brivavia.features.ModTestBase;
import brivavia.features.item.ModItems;
import brivavia.features.util.Tweaks;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LootToolsTest extends ModTestBase {
    private static final String CHEST = "minecraft:chests/simple_dungeon";

    /** Decodes a global loot modifier file by its "type", as the loader does, and applies it to a chest roll. */
    private List<ItemStack> modify(String json, ItemStack... loot) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        IGlobalLootModifier m = ForgeRegistries.byKey(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).getValue(new ResourceLocation(o.get("type").getAsString())).parse(o);
        // No loot params are set and the table id is fixed to CHEST, so the forge:loot_table_id
        // condition decides by that id alone.
        LootContext ctx = new LootContext(new LootParams.Builder(level).m_287235_(new LootContextParamSet(Set.of())), level.m_213780_(), new ResourceLocation(CHEST));
        // Copies the stacks into a mutable ObjectArrayList, since List.of gives an immutable list
        // the modifier could not add to or remove from.
        return m.apply(new ObjectArrayList<>(List.of(loot)), ctx);
    }

    /**
     * chance is spliced in raw after the item key, so it must be empty or begin with a comma; an
     * empty string leaves the key out.
     */
    private static String add(String table, String chance) {
        return "{\"type\":\"functionalfeatures:add_item\",\"conditions\":[{\"condition\":\"forge:loot_table_id\",\"loot_table_id\":\"" + table
                + "\"}],\"item\":\"functionalfeatures:obsidian_shard\"" + chance + "}";
    }

    @Test
    void addItemAddsOneWhenConditionsPassAndRollIsUnderChance() {
        // Chance 1 appends one shard of count 1 after the single input stack, so the shard sits at
        // index 1.
        List<ItemStack> out = modify(add(CHEST, ",\"chance\":1"), new ItemStack(Items.f_42416_));
        assertEquals(2, out.size());
        assertSame(ModItems.OBSIDIAN_SHARD.get(), out.get(1).m_41720_());
        assertEquals(1, out.get(1).m_41613_());
        // Without a chance key this roll still adds, so the decoded default lets it pass.
        assertEquals(2, modify(add(CHEST, ""), new ItemStack(Items.f_42416_)).size());
        assertEquals(1, modify(add(CHEST, ",\"chance\":0"), new ItemStack(Items.f_42416_)).size());
        // Another table id fails the condition even at chance 1, leaving only the input stack.
        assertEquals(1, modify(add("minecraft:chests/end_city_treasure", ",\"chance\":1"), new ItemStack(Items.f_42416_)).size());
    }

    @Test
    void removeItemRemovesEveryStackOfItsItemOnly() {
        String json = "{\"type\":\"functionalfeatures:remove_item\",\"conditions\":[{\"condition\":\"forge:loot_table_id\",\"loot_table_id\":\"" + CHEST
                + "\"}],\"item\":\"minecraft:stick\"}";
        // Both f_42398_ stacks go whatever their count (3 and 1), leaving just the f_42416_ stack
        // between them.
        List<ItemStack> out = modify(json, new ItemStack(Items.f_42398_, 3), new ItemStack(Items.f_42416_), new ItemStack(Items.f_42398_));
        assertEquals(1, out.size());
        assertSame(Items.f_42416_, out.get(0).m_41720_());
        assertEquals(3, modify(json.replace(CHEST, "minecraft:chests/end_city_treasure"), new ItemStack(Items.f_42398_), new ItemStack(Items.f_42416_), new ItemStack(Items.f_42398_)).size());
    }

    @Test
    void adzeAndMattockDigTheirTagsAtTierSpeed() {
        DiggerItem adze = (DiggerItem) ModItems.NETHERITE_ADZE.get(), mattock = (DiggerItem) ModItems.NETHERITE_MATTOCK.get();
        ItemStack stack = new ItemStack(adze);
        // 9.0 matches netherite's vanilla tier speed on a block in the tool's tag; off the tag
        // DiggerItem falls back to 1.0.
        assertEquals(9.0F, adze.m_8102_(stack, Blocks.f_220864_.m_49966_()));
        assertEquals(1.0F, adze.m_8102_(stack, Blocks.f_50069_.m_49966_()));
        assertTrue(adze.m_8096_(Blocks.f_220864_.m_49966_()));
        assertFalse(adze.m_8096_(Blocks.f_50069_.m_49966_()));
        assertEquals(9.0F, mattock.m_8102_(new ItemStack(mattock), Blocks.f_50069_.m_49966_()));
        assertTrue(mattock.m_8096_(Blocks.f_50069_.m_49966_()));
    }

    @Test
    void addTradeListsOffersWithTheGivenTerms() {
        List<VillagerTrades.ItemListing> trades = new ArrayList<>();
        ItemStack cost = new ItemStack(Items.f_42416_, 5), extra = new ItemStack(Items.f_42398_), result = new ItemStack(ModItems.OBSIDIAN_SHARD.get());
        // Argument order is cost, second cost, result, then max uses 12, xp 5 and price multiplier
        // 0.05, as the asserts on two confirm.
        Tweaks.addTrade(cost, extra, result, 12, 5, 0.05F, trades);
        Tweaks.addTrade(cost, result, 3, 10, 0.2F, trades);
        // Listings keep call order, so index 0 is the two-cost trade and index 1 the one-cost one.
        MerchantOffer two = trades.get(0).m_213663_(player, level.m_213780_()), one = trades.get(1).m_213663_(player, level.m_213780_());
        // assertSame requires the offer to hold the very stacks passed to addTrade, not copies.
        assertSame(extra, two.getCostB());
        assertEquals(12, two.getMaxUses());
        assertEquals(5, two.getXp());
        assertEquals(0.05F, two.getPriceMultiplier());
        assertSame(cost, one.getBaseCostA());
        assertTrue(one.getCostB().m_41619_());
        assertSame(result, one.getResult());
        assertEquals(3, one.getMaxUses());
    }

    @Test
    void useOnLightsCandleElseSetsFireOnClickedFace() {
        ItemStack tool = hold(new ItemStack(ModItems.ALCHEMY_STONE.get()));
        BlockPos candle = new BlockPos(0, 64, 0), stone = new BlockPos(5, 64, 0);
        level.m_7731_(candle, Blocks.f_152482_.m_49966_(), 3);
        level.m_7731_(stone, Blocks.f_50069_.m_49966_(), 3);
        // A click on the candle lights it in place by setting property f_61443_, and returns
        // CONSUME.
        assertEquals(InteractionResult.CONSUME, Tweaks.useOn(click(candle, Direction.UP)));
        assertTrue(level.m_8055_(candle).m_61143_(BlockStateProperties.f_61443_));
        // On the plain block, Blocks.f_50083_ appears in the cell beyond the clicked east face
        // while the clicked block itself stays.
        assertEquals(InteractionResult.CONSUME, Tweaks.useOn(click(stone, Direction.EAST)));
        assertSame(Blocks.f_50083_, level.m_8055_(stone.m_121945_(Direction.EAST)).m_60734_());
        assertSame(Blocks.f_50069_, level.m_8055_(stone).m_60734_());
        assertEquals(2, tool.m_41773_());
        // Filling the cell above the stone blocks the UP face, so useOn returns FAIL and the
        // tool's m_41773_ stays at 2.
        level.m_7731_(stone.m_121945_(Direction.UP), Blocks.f_50069_.m_49966_(), 3);
        assertEquals(InteractionResult.FAIL, Tweaks.useOn(click(stone, Direction.UP)));
        assertEquals(2, tool.m_41773_());
    }

    private UseOnContext click(BlockPos pos, Direction face) {
        // The hit point is the block's minimum corner, and false marks it as not inside the block.
        return new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), face, pos, false));
    }
}
