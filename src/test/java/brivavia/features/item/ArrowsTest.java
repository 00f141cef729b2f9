/*
 * Tests the fletching table menu and the mod's arrows: opening the menu through a right-click
 * event, the results shown in its output slot, and how each arrow flies, hurts and is picked up.
 * Menu tests open the table with open() and move stacks with click(), which puts a stack on the
 * cursor and picks up a slot, so the cursor afterwards holds what the slot gave. Slots 0 to 2 are
 * inputs and slot 3 is the output. Flight tests place cows along the x axis and shoot from x 7
 * with fire(), which adds the arrow and ticks it once before any assertion.
 */
package brivavia.features.item;

import static org.junit.jupiter.api.Assertions.*;

import brivavia.features.ModTestBase;
import brivavia.features.screen.FletchingTableMenu;
import brivavia.features.screen.FletchingTableScreen;
import brivavia.features.util.ModDamageSources;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.TippableArrowRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

class ArrowsTest extends ModTestBase {
    private final BlockPos table = new BlockPos(0, 64, 0);

    /**
     * Sets the block, posts the same right-click event a player would cause and casts the player's
     * open container; the cast fails the test if no fletching menu opened.
     */
    private FletchingTableMenu open() {
        level.m_7731_(table, Blocks.f_50622_.m_49966_(), 3);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, table));
        return (FletchingTableMenu) player.f_36096_;
    }

    /**
     * Setting the carried stack first lets one click both place an input and take the output; with
     * an empty carried stack the returned cursor is the crafted result.
     */
    private ItemStack click(FletchingTableMenu menu, int slot, ItemStack carried) {
        menu.m_142503_(carried);
        menu.m_150399_(slot, 0, ClickType.PICKUP, player);
        return menu.m_142621_();
    }

    /**
     * The arrow comes from a stack of 5, starts at (7, 0.5, 0) with velocity 3 along x and is
     * ticked once, so a cow at x 10 is already hit when this returns while cows at 20 or 30 are
     * still ahead.
     */
    private Arrow fire(Item item, Cow target) {
        Arrow arrow = (Arrow) ((ArrowItem) item).m_6394_(level, new ItemStack(item, 5), player);
        arrow.m_6034_(7, 0.5, 0);
        arrow.m_20256_(new Vec3(3, 0, 0));
        level.m_7967_(arrow);
        arrow.m_8119_();
        return arrow;
    }

    private Cow cow(double x) {
        Cow cow = EntityType.COW.m_20615_(level);
        cow.m_6034_(x, 0, 0);
        level.m_7967_(cow);
        return cow;
    }

    /**
     * Renders slots 0 to 3 as stack strings, giving compact expected values such as "[0 air, 9
     * stick, 0 air, 0 air]".
     */
    private String slots(FletchingTableMenu menu) { return java.util.stream.IntStream.range(0, 4).mapToObj(i -> menu.m_38853_(i).m_7993_().toString()).toList().toString(); }

    private float lost(Cow cow) { return cow.m_21233_() - cow.m_21223_(); }

    @Test
    void rightClickOnAFletchingTableOpensItsMenuAndScreen() {
        Minecraft.m_91087_().setPlayer(player);
        level.m_7731_(table, Blocks.f_50622_.m_49966_(), 3);
        var event = new PlayerInteractEvent.RightClickBlock(player, table);
        // The handler cancels the event, so post returns true, reports CONSUME, and on the client
        // opens the menu's screen as well.
        assertTrue(MinecraftForge.EVENT_BUS.post(event));
        assertEquals(InteractionResult.CONSUME, event.getCancellationResult());
        FletchingTableMenu menu = assertInstanceOf(FletchingTableMenu.class, player.f_36096_);
        assertInstanceOf(FletchingTableMenu.class, assertInstanceOf(FletchingTableScreen.class, Minecraft.m_91087_().f_91080_).getMenu());

        // Once the table is replaced, the open menu stops being valid for the player and a new
        // right-click is left uncancelled.
        level.m_7731_(table, Blocks.f_50069_.m_49966_(), 3);
        assertFalse(menu.m_6875_(player));
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, table)));
    }

    @Test
    void featherShaftsAndTipMakeEightArrowsUsingOneOfEach() {
        FletchingTableMenu menu = open();
        click(menu, 0, new ItemStack(Items.f_42402_));
        click(menu, 1, new ItemStack(Items.f_42398_, 10));
        click(menu, 2, new ItemStack(ModItems.OBSIDIAN_SHARD.get()));
        // One item each from slots 0 and 2 and a single shaft make 8 arrows: the 10-stack in slot
        // 1 drops to 9 and the other inputs are emptied.
        assertEquals("8 obsidian_arrow", click(menu, 3, ItemStack.f_41583_).toString());
        assertEquals("[0 air, 9 stick, 0 air, 0 air]", slots(menu));
    }

    @Test
    void arrowsAndAPotionMakeSixteenTippedArrowsLeavingABottle() {
        FletchingTableMenu menu = open();
        click(menu, 1, new ItemStack(Items.f_42412_, 20));
        click(menu, 2, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_));
        // The potion tips arrows one for one up to 16: 20 arrows leave 4, and the potion becomes a
        // glass bottle left in slot 2.
        ItemStack taken = click(menu, 3, ItemStack.f_41583_);
        assertEquals("16 tipped_arrow", taken.toString());
        assertSame(Potions.f_43599_, PotionUtils.m_43579_(taken));
        assertEquals("[0 air, 4 arrow, 1 glass_bottle, 0 air]", slots(menu));
    }

    @Test
    void eachTipGivesItsArrowAndAnythingElseNone() {
        FletchingTableMenu menu = open();
        click(menu, 1, new ItemStack(Items.f_42412_, 3));
        click(menu, 2, new ItemStack(Items.f_42525_));
        // The output is a preview that follows the inputs: 3 arrows with this tip show 3 in slot
        // 3, and filling slot 0 then clears it.
        assertEquals("3 spectral_arrow", menu.m_38853_(3).m_7993_().toString());
        click(menu, 0, new ItemStack(Items.f_42402_));
        assertEquals("0 air", menu.m_38853_(3).m_7993_().toString());
        // From here slots are set directly, without clicks, to check the preview for each tip over
        // 3 shafts; the last tip, which made arrows above, gives the empty item here.
        menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42398_, 3));
        Item[] tips = {Items.f_42484_, Items.f_151049_, Items.f_220224_, Items.f_42695_, Items.f_42525_};
        Item[] arrows = {Items.f_42412_, ModItems.AMETHYST_ARROW.get(), ModItems.ECHO_ARROW.get(), ModItems.PRISMARINE_ARROW.get(), Items.f_41852_};
        for (int i = 0; i < tips.length; i++) {
            menu.m_38853_(2).m_5852_(new ItemStack(tips[i]));
            assertSame(arrows[i], menu.m_38853_(3).m_7993_().m_41720_());
        }
    }

    @Test
    void aFiredAdvancedArrowKeepsItsStackForPickupAndTexture() {
        level.m_7731_(new BlockPos(10, 0, 0), Blocks.f_50069_.m_49966_(), 3);
        Arrow arrow = fire(ModItems.OBSIDIAN_ARROW.get(), cow(20));
        // Hitting the block at x 10 sends no packets to the player's connection.
        assertTrue(player.f_8906_.sent.isEmpty());
        // The renderer takes the texture from the item the arrow was fired from.
        assertEquals("functionalfeatures:textures/entity/projectiles/obsidian_arrow.png", new TippableArrowRenderer().m_5478_(arrow).toString());
        // Pickup returns one arrow of the same item to inventory slot 0 and removes the entity.
        arrow.m_6123_(player);
        assertTrue(arrow.m_213877_());
        assertEquals("1 obsidian_arrow", player.m_150109_().m_8020_(0).toString());
    }

    @Test
    void prismarineKeepsSpeedInWaterAndPushesWetTargetsAmethystSpeedsUpFarAway() {
        Arrow plain = fire(Items.f_42412_, cow(30));
        // Both arrows are put in water after their first tick, so the second tick applies water
        // drag to 2.97, their x speed after that first tick.
        plain.setInWater(true);
        Arrow prismarine = fire(ModItems.PRISMARINE_ARROW.get(), cow(30));
        prismarine.setInWater(true);
        plain.m_8119_();
        prismarine.m_8119_();
        // A plain arrow keeps 0.6 of its speed per tick in water, a prismarine arrow 0.99.
        assertEquals(2.97 * 0.6, plain.m_20184_().f_82479_, 1e-5);
        assertEquals(2.97 * 0.99, prismarine.m_20184_().f_82479_, 1e-5);
        // The water ticks send 8 particle packets in total to the player.
        assertEquals(8, player.f_8906_.sent.stream().filter(p -> p instanceof ClientboundLevelParticlesPacket).count());
        // With its target far off, an amethyst arrow ends its first tick at 2.97 × 1.0875.
        assertEquals(2.97 * 1.0875, fire(ModItems.AMETHYST_ARROW.get(), cow(30)).m_20184_().f_82479_, 1e-5);
        Cow wet = cow(10);
        wet.setInWater(true);
        // Against a target in water a prismarine arrow takes 9 health.
        fire(ModItems.PRISMARINE_ARROW.get(), wet);
        assertEquals(9F, lost(wet));
    }

    @Test
    void eachArrowHurtsWithItsOwnDamageType() {
        Item[] items = {Items.f_42412_, ModItems.OBSIDIAN_ARROW.get(), ModItems.AMETHYST_ARROW.get(), ModItems.ECHO_ARROW.get(), ModItems.PRISMARINE_ARROW.get()};
        var keys = java.util.List.of(DamageSources.ARROW, ModDamageSources.ARROW_OBSIDIAN, ModDamageSources.ARROW_AMETHYST, ModDamageSources.ARROW_ECHO, ModDamageSources.ARROW_PRISMARINE);
        for (int i = 0; i < items.length; i++) {
            Cow target = cow(10);
            fire(items[i], target);
            // lastHurtSource must match the damage key at the same index; the key is the failure
            // message, so a mismatch names it, and each round gets a fresh cow at x 10.
            assertTrue(target.lastHurtSource.m_276093_(keys.get(i)), keys.get(i).toString());
            target.m_146870_();
        }
    }

    @Test
    void echoArrowHurtsEverythingNearItsImpact() {
        Cow target = cow(10), near = cow(11), far = cow(13);
        fire(ModItems.ECHO_ARROW.get(), target);
        // The struck cow takes 4.5 directly plus 7.5 from the burst, 12 in all; the cow one block
        // on takes only 7.5 and the one three blocks on nothing.
        assertEquals(7.5F + 4.5F, lost(target), 1e-5);
        assertEquals(7.5F, lost(near), 1e-5);
        assertEquals(0F, lost(far));
    }

    @Test
    void obsidianHitsHarderAndArmourKeepsFortyPercent() {
        Cow bare = cow(10);
        fire(ModItems.OBSIDIAN_ARROW.get(), bare);
        // Obsidian deals 6 × 1.25 = 7.5 to an unarmoured cow.
        assertEquals(6 * 1.25F, lost(bare), 1e-5);
        bare.m_146870_();
        Cow armoured = cow(10);
        // With 20 armour, 40 % still gets through: 7.5 × 0.4 = 3.
        armoured.setBaseAttribute(Attributes.ARMOR, 20);
        fire(ModItems.OBSIDIAN_ARROW.get(), armoured);
        assertEquals(6 * 1.25F * 0.4F, lost(armoured), 1e-5);
    }
}
