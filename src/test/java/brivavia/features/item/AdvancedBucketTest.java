/*
 * Exercises the advanced bucket through the calls a player triggers: using it while looking down
 * at blocks stacked under the origin, using it on an entity, finishing a drink, clicking inventory
 * slots while carrying it, and asking for its bar, tint, model property and custom renderer.
 * Filled buckets are built by writing a fluid compound and a "volume" int into the stack's tag,
 * and results are read back from the same keys. Most tests set blocks at P0 to P2 in the base
 * class's level, call use, and then check both the returned stack and how the blocks changed.
 */
package brivavia.features.item;

import static org.junit.jupiter.api.Assertions.*;

import brivavia.features.ModTestBase;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

/** The advanced bucket: taking, placing, milking, drinking and pouring, as a player does it. */
class AdvancedBucketTest extends ModTestBase {
    /**
     * P0 is the first block under the player's eye; P1 and P2 lie straight below it, so layered
     * tests can show how far down a single use reaches.
     */
    static final BlockPos P0 = new BlockPos(0, 0, 0), P1 = new BlockPos(0, -1, 0), P2 = new BlockPos(0, -2, 0);

    // The player stands above P0, looks straight down and uses the stack in the main hand.
    static InteractionResultHolder<ItemStack> use(Player p, Level l, ItemStack stack) {
        p.m_6034_(0.5, 1, 0.5);
        p.m_146926_(90);
        // The stack goes into the hand before the item is used because the item hands its result
        // back through the player; milkCowThenDrink rereads the stack from the hand for that
        // reason.
        p.m_21008_(InteractionHand.MAIN_HAND, stack);
        // Dispatching through the stack's own item means an empty bucket and a filled bucket each
        // run their own item's use, and the whole holder is returned so tests can check the result
        // kind as well as the stack.
        return stack.m_41720_().m_7203_(l, p, InteractionHand.MAIN_HAND);
    }
    /**
     * Unwrapping to the stack lets calls chain, so use(use(empty())) takes twice in a row.
     */
    ItemStack use(ItemStack stack) { return use(player, level, stack).m_19095_(); }
    void set(BlockPos pos, net.minecraft.world.level.block.state.BlockState state) { level.m_7731_(pos, state, 3); }

    /**
     * The FluidStack amount of 1000 only identifies the fluid; the bucket's own count lives in the
     * separate "volume" int, which is all the tests compare.
     */
    static ItemStack bucket(Fluid fluid, int volume) {
        ItemStack s = new ItemStack(ModItems.ADVANCED_BUCKET.get());
        CompoundTag t = s.m_41784_();
        t.m_128365_("Fluid", new FluidStack(fluid, 1000).writeToNBT(new CompoundTag()));
        t.m_128405_("volume", volume);
        return s;
    }
    static ItemStack empty() { return new ItemStack(ModItems.ADVANCED_BUCKET_EMPTY.get()); }
    static int volume(ItemStack s) { return s.m_41783_().m_128451_("volume"); }
    static String tag(ItemStack s, String key) { return s.m_41783_().m_128461_(key); }

    @Test
    void takeWaterTwiceThenPlaceOnce() {
        set(P0, Blocks.f_49990_.m_49966_());
        set(P1, Blocks.f_49990_.m_49966_());
        set(P2, Blocks.f_50069_.m_49966_());
        // Trace: the first use takes the water at P0, giving volume 1; the second finds P0 now
        // air, reaches the water at P1 and gives volume 2; the stone at P2 is not taken.
        ItemStack b = use(use(empty()));
        assertSame(ModItems.ADVANCED_BUCKET.get(), b.m_41720_());
        assertEquals(2, volume(b));
        assertEquals("minecraft:water", b.m_41783_().m_128469_("Fluid").m_128461_("FluidName"));
        // A liquid fill leaves "Block" as air and "Drink" as "Empty", which keeps it apart from
        // block pickups such as powder snow and from milk.
        assertEquals("minecraft:air|Empty", tag(b, "Block") + "|" + tag(b, "Drink"));
        assertTrue(level.m_8055_(P0).m_60795_() && level.m_8055_(P1).m_60795_());
        // With P0 and P1 now air over the stone, placing puts water on P1, directly above the
        // stone, and spends one unit, 2 to 1.
        assertEquals(1, volume(use(b)));
        assertSame(Blocks.f_49990_, level.m_8055_(P1).m_60734_());
    }

    @Test
    void fullBucketPlacesInsteadOfTaking() {
        set(P0, Blocks.f_49990_.m_49966_());
        set(P1, Blocks.f_50069_.m_49966_());
        // At volume 4 the bucket counts as full, so aiming at water places instead of taking: 4
        // goes to 3 and P0 is still water.
        assertEquals(3, volume(use(bucket(Fluids.f_76193_, 4))));
        assertSame(Blocks.f_49990_, level.m_8055_(P0).m_60734_());
    }

    @Test
    void lavaCauldronEmptiesIntoBucketButNotAPartWaterCauldron() {
        set(P0, Blocks.f_152477_.m_49966_());
        ItemStack b = use(empty());
        assertEquals("minecraft:lava", b.m_41783_().m_128469_("Fluid").m_128461_("FluidName"));
        assertSame(Blocks.f_50256_, level.m_8055_(P0).m_60734_());
        var part = Blocks.f_152476_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 2);
        set(P0, part);
        // A layered cauldron at level 2 is refused: use fails and the same state object stays in
        // place.
        assertEquals(InteractionResult.FAIL, use(player, level, empty()).m_19089_());
        assertSame(part, level.m_8055_(P0));
    }

    @Test
    void milkCowThenDrink() {
        var cow = EntityType.COW.m_20615_(level);
        ItemStack b = hold(empty());
        assertEquals(InteractionResult.CONSUME, b.m_41720_().m_6880_(b, player, cow, InteractionHand.MAIN_HAND));
        // The filled bucket replaced the one in the hand, so b is taken from the player again.
        b = player.m_21205_();
        assertEquals("Milk", tag(b, "Drink"));
        // The effect is added first so the later empty check proves that drinking cleared it.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100));
        // Starting the drink only returns CONSUME; the effect is removed when using finishes, and
        // that call returns the empty bucket.
        assertEquals(InteractionResult.CONSUME, use(player, level, b).m_19089_());
        ItemStack after = b.m_41720_().m_5922_(b, level, player);
        assertTrue(player.m_21220_().isEmpty());
        assertSame(ModItems.ADVANCED_BUCKET_EMPTY.get(), after.m_41720_());
        cow.m_6863_(true);
        // After that flag is set on the cow, interacting with it passes instead of consuming.
        assertEquals(InteractionResult.PASS, after.m_41720_().m_6880_(after, player, cow, InteractionHand.MAIN_HAND));
    }

    @Test
    void pourIntoVanillaEmptyBucketAndBack() {
        var menu = player.f_36095_;
        player.m_150109_().m_6836_(9, new ItemStack(Items.f_42446_));
        menu.m_142503_(bucket(Fluids.f_76193_, 2));
        // Right-clicking the vanilla bucket in slot 9 while carrying volume 2 pours one unit into
        // it (2 to 1); the second click takes it back, 1 to 2.
        menu.m_150399_(9, 1, ClickType.PICKUP, player);
        assertSame(Items.f_42447_, player.m_150109_().m_8020_(9).m_41720_());
        assertEquals(1, volume(menu.m_142621_()));
        menu.m_150399_(9, 1, ClickType.PICKUP, player);
        assertSame(Items.f_42446_, player.m_150109_().m_8020_(9).m_41720_());
        assertEquals(2, volume(menu.m_142621_()));
    }

    @Test
    void emptyBucketAimedAtStoneOrDryCandleFails() {
        // flowing water is looked through: the ray stops at the stone under it
        var flowing = Blocks.f_49990_.m_49966_().m_61124_(LiquidBlock.f_54688_, 2);
        set(P0, flowing);
        set(P1, Blocks.f_50069_.m_49966_());
        assertEquals(InteractionResult.FAIL, use(player, level, empty()).m_19089_());
        // Crouching still fails on flowing water, and the block at P0 is left as the same state.
        player.m_20260_(true);
        assertEquals(InteractionResult.FAIL, use(player, level, empty()).m_19089_());
        assertSame(flowing, level.m_8055_(P0));
        // The flag is reset so the last case tests the non-crouching path.
        player.m_20260_(false);
        set(P0, Blocks.f_152482_.m_49966_());
        assertEquals(InteractionResult.FAIL, use(player, level, empty()).m_19089_());
    }

    @Test
    void powderSnowTakenAsBlockAndPlacedBack() {
        set(P0, Blocks.f_152499_.m_49966_());
        set(P1, Blocks.f_50069_.m_49966_());
        // Powder snow is recorded by its id under "Block" rather than as a volume; placing it
        // again returns the empty item instead of counting down.
        ItemStack b = use(empty());
        assertEquals("minecraft:powder_snow", tag(b, "Block"));
        assertTrue(level.m_8055_(P0).m_60795_());
        assertSame(ModItems.ADVANCED_BUCKET_EMPTY.get(), use(b).m_41720_());
        assertSame(Blocks.f_152499_, level.m_8055_(P0).m_60734_());
    }

    @Test
    void waterloggedBlockStackOfSeveralAndMaxUpgrade() {
        set(P0, Blocks.f_152482_.m_49966_().m_61124_(BlockStateProperties.f_61362_, true));
        ItemStack stack = empty();
        stack.m_41764_(2);
        // From a stack of two empties one is filled; the held stack shrinks 2 to 1 and the filled
        // bucket lands in inventory slot 1.
        assertEquals(1, use(stack).m_41613_());
        assertFalse(level.m_8055_(P0).m_61143_(BlockStateProperties.f_61362_));
        assertEquals(1, volume(player.m_150109_().m_8020_(1)));
        // Using that bucket on the drained block sets the waterlogged property true again.
        use(player.m_150109_().m_8020_(1));
        assertTrue(level.m_8055_(P0).m_61143_(BlockStateProperties.f_61362_));
        // one "max" tier doubles the maximum to 8, so a bucket of 4 still takes
        ItemStack up = bucket(Fluids.f_76193_, 4);
        up.m_41783_().m_128365_("upgrades", new CompoundTag());
        up.m_41783_().m_128469_("upgrades").m_128405_("max", 1);
        // The block was refilled by the previous step, so the upgraded bucket takes from it: 4
        // goes to 5.
        assertEquals(5, volume(use(up)));
    }

    @Test
    void waterEvaporatesInUltraWarmDimension() {
        // Placing into this level sets no water block, records exactly eight particles and still
        // spends the single unit, 1 to 0.
        ServerLevel hot = new ServerLevel(true);
        hot.m_7731_(P1, Blocks.f_50069_.m_49966_(), 3);
        ItemStack b = use(new ServerPlayer(hot), hot, bucket(Fluids.f_76193_, 1)).m_19095_();
        assertTrue(hot.m_8055_(P0).m_60795_());
        assertEquals(8, hot.particles.size());
        assertEquals(0, volume(b));
    }

    @Test
    void barColourPropertyAndRenderer() {
        ItemStack lava = bucket(Fluids.f_76195_, 2);
        var item = lava.m_41720_();
        assertTrue(item.m_142522_(lava));
        // A bucket of 2 shows a bar of width 7.
        assertEquals(7, item.m_142158_(lava));
        int orange = 0xf98228; // each channel floored: 0.98 * 255 -> 249, 0.51 * 255 -> 130, 0.16 * 255 -> 40
        assertEquals(orange, item.m_142159_(lava));
        assertEquals(orange, Minecraft.m_91087_().itemColors.getColor(lava, 1));
        // Layer 1 follows the fluid's colour, while layer 0 gets 16777215 (0xffffff) for lava as
        // well.
        assertEquals(16777215, Minecraft.m_91087_().itemColors.getColor(lava, 0));
        var prop = ItemProperties.get(item, new ResourceLocation("functionalfeatures", "bucket"));
        ItemStack snow = bucket(Fluids.f_76191_, 1);
        snow.m_41783_().m_128359_("Block", "minecraft:powder_snow");
        // The property reads the "Block" tag: it gives 2 for powder snow even though the fluid is
        // the empty one.
        assertEquals(2, prop.m_142187_(snow, level, player, 0));
        var rendered = Minecraft.m_91087_().m_91291_().rendered;
        rendered.clear();
        // The custom renderer is obtained through the initializeClient callback and renders into a
        // vertex consumer that does nothing; only the recorded stacks are checked, and the first
        // one is a vanilla item.
        item.initializeClient(ext -> ext.getCustomRenderer().m_108829_(lava, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND,
                new PoseStack(), type -> new VertexConsumer() { }, 0, 0));
        assertSame(Items.f_42448_, rendered.get(0).stack().m_41720_());
    }
}
