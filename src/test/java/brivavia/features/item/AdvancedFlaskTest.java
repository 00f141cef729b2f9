/*
 * Exercises the advanced flask through drinking, filling from water, hives and cauldrons, watering
 * dirt, throwing with an active splash module, and pouring to and from bottles in the player's
 * inventory menu. Helpers build flasks from the item's default stack with a set "volume", read the
 * serving count as element 0 of the specs array, and aim the player straight down at a water block
 * one level below where they stand. Throwing tests check where the ammo came from, because a throw
 * draws one item either from a quiver bundle or from a loose stack. Click tests use the player's
 * inventory menu, with a carried stack on the cursor and a target slot.
 */
package brivavia.features.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import brivavia.features.ModTestBase;
import brivavia.features.item.custom.AdvancedPotionItem;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModuleUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class AdvancedFlaskTest extends ModTestBase {
    /**
     * The cast gives access to getFinalBottle and getEmpty, which the plain item type does not
     * have.
     */
    final AdvancedPotionItem flask = (AdvancedPotionItem) ModItems.ADVANCED_POTION.get();
    final BlockPos below = new BlockPos(0, 63, 0);

    /**
     * Only "volume" is written, so the stack keeps whatever potion the default instance carries.
     */
    ItemStack water(int volume) { ItemStack s = flask.m_7968_(); s.m_41784_().m_128405_("volume", volume); return s; }
    ItemStack hand() { return player.m_21120_(InteractionHand.MAIN_HAND); }
    int volume(ItemStack s) { return AdvancedItemUtil.getSpecsVolume(s)[0]; }
    InteractionResult use() { return flask.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_(); }
    /**
     * The hit is on the top face of pos, at the block's corner raised by one, with the inside flag
     * false.
     */
    InteractionResult useOn(BlockPos pos) { return flask.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_()), Direction.UP, pos, false))); }
    /**
     * The player stands at y 64 and looks straight down at the water placed at y 63.
     */
    void lookAtWater() { player.m_6034_(0.5, 64, 0.5); player.m_146926_(90); level.m_7731_(below, Blocks.f_49990_.m_49966_(), 3); }
    List<ThrownPotion> thrown() { return level.entities.stream().filter(e -> e instanceof ThrownPotion).map(e -> (ThrownPotion) e).toList(); }
    /**
     * The splash module has to be given and also switched on before a use throws; the held stack
     * is returned.
     */
    ItemStack splashFlask() { ItemStack s = water(1); ModuleUtil.giveModule(s, ModItems.SPLASH_MODULE.get()); ModuleUtil.setActive(s, true); return hold(s); }

    @Test void fillFromWaterThenDrink() {
        hold(PotionUtils.m_43552_(water(1), List.of(new MobEffectInstance(MobEffects.f_19596_, 200))));
        lookAtWater();
        // Aimed at water, a flask of 1 succeeds and holds 2 afterwards, keeping its effect.
        assertEquals(InteractionResult.SUCCESS, use());
        assertEquals(2, volume(hand()));
        // Looking up, away from the water, makes use start drinking; finishing applies the
        // 200-tick effect and leaves 1 serving, still a filled flask.
        player.m_146926_(-90);
        assertEquals(InteractionResult.CONSUME, use());
        ItemStack after = flask.m_5922_(hand(), level, player);
        assertEquals(200, player.m_21124_(MobEffects.f_19596_).m_19557_());
        assertEquals(1, volume(after));
        assertSame(ModItems.ADVANCED_POTION.get(), after.m_41720_());
        assertTrue(AdvancedItemUtil.getVolumeText(after).getString().startsWith("Servings: "));
        // Tint layer 0 takes the colour of the stored effect.
        assertEquals(MobEffects.f_19596_.m_19484_(), Minecraft.m_91087_().itemColors.getColor(after, 0));
    }

    @Test void fullOrHoneyFlaskAimedAtWaterIsDrunkNotFilled() {
        hold(water(4));
        lookAtWater();
        // At volume 4 the flask is full, so aiming at water drinks instead of filling and the
        // volume stays 4.
        assertEquals(InteractionResult.CONSUME, use());
        assertEquals(4, volume(hand()));
        // getFinalBottle turns a honey bottle into a honey flask; a honey flask aimed at water is
        // also drunk rather than filled.
        hold(flask.getFinalBottle(new ItemStack(ModItems.ADVANCED_POTION_EMPTY.get()), Potions.f_43598_, new ItemStack(Items.f_42787_), player, true, true));
        assertEquals(InteractionResult.CONSUME, use());
        assertEquals("Flask of Honey", flask.m_5671_(hand()));
        assertEquals(1, volume(hand()));
    }

    @Test void throwUsesOneAmmoAndLastDoseLeavesEmptyFlask() {
        splashFlask();
        player.m_150109_().m_6836_(5, new ItemStack(ModItems.SPLASH_AMMO.get(), 2));
        use();
        // One splash ammo is spent from slot 5 (2 to 1); the thrown item is the ammo carrying the
        // same potion a cauldron fill gives, and the last serving leaves the empty flask.
        assertEquals(1, player.m_150109_().m_8020_(5).m_41613_());
        ItemStack item = thrown().get(0).m_7846_();
        assertSame(ModItems.SPLASH_AMMO.get(), item.m_41720_());
        assertSame(Potions.f_43599_, PotionUtils.m_43579_(item));
        assertSame(ModItems.ADVANCED_POTION_EMPTY.get(), hand().m_41720_());
    }

    @Test void throwWithoutAmmoThrowsNothing() {
        ItemStack s = splashFlask();
        // With no ammo the use passes: nothing is thrown and the same stack stays in hand with its
        // serving.
        assertEquals(InteractionResult.PASS, use());
        assertTrue(thrown().isEmpty());
        assertSame(s, hand());
        assertEquals(1, volume(s));
    }

    @Test void throwTakesLingerAmmoFromQuiverFirst() {
        splashFlask();
        ItemStack quiver = ModuleUtil.giveModule(new ItemStack(ModItems.ADVANCED_BUNDLE.get()), ModItems.QUIVER_MODULE.get());
        // Type 10 selects a list of compounds; the quiver holds one linger ammo.
        quiver.m_41784_().m_128365_("Items", AdvancedItemUtil.getItemListTag(List.of(new ItemStack(ModItems.LINGER_AMMO.get()))));
        player.m_150109_().m_6836_(4, new ItemStack(ModItems.SPLASH_AMMO.get()));
        player.m_150109_().m_6836_(5, quiver);
        use();
        ItemStack item = thrown().get(0).m_7846_();
        // Although loose splash ammo sits in an earlier slot, the linger ammo in the quiver is
        // used: the thrown item has linger set to 1, the quiver ends empty and slot 4 keeps its 1.
        assertSame(Items.f_42739_, item.m_41720_());
        assertEquals(1, ItemProperties.get(Items.f_42739_, new ResourceLocation("functionalfeatures", "linger")).m_142187_(item, level, player, 0));
        assertEquals(0, quiver.m_41784_().m_128437_("Items", 10).size());
        assertEquals(1, player.m_150109_().m_8020_(4).m_41613_());
    }

    @Test void honeyFromFullHiveCuresPoisonOneServingAtATime() {
        BlockPos hive = new BlockPos(2, 64, 0);
        level.m_7731_(hive, Blocks.f_50718_.m_49966_().m_61124_(BeehiveBlock.f_49564_, 4), 3);
        hold(new ItemStack(ModItems.ADVANCED_POTION_EMPTY.get()));
        // A hive at honey level 4 gives nothing; each fill below resets it to 5 first, takes one
        // serving and leaves level 0, so two fills give volume 2 and flask property 2.
        assertEquals(InteractionResult.PASS, useOn(hive));
        for (int i = 0; i < 2; i++) {
            level.m_7731_(hive, Blocks.f_50718_.m_49966_().m_61124_(BeehiveBlock.f_49564_, 5), 3);
            useOn(hive);
        }
        assertEquals(0, level.m_8055_(hive).m_61143_(BeehiveBlock.f_49564_));
        assertEquals(2, volume(hand()));
        assertEquals(2, ItemProperties.get(flask, new ResourceLocation("functionalfeatures", "flask")).m_142187_(hand(), level, player, 0));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100));
        // Finishing the honey drink removes the poison, records a honey bottle as eaten and leaves
        // 1 serving of honey.
        ItemStack after = flask.m_5922_(hand(), level, player);
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertSame(Items.f_42787_, player.eaten.get(0).m_41720_());
        assertEquals("Flask of Honey", flask.m_5671_(after));
        assertEquals(1, volume(after));
    }

    @Test void cauldronAndDirtTakeWater() {
        level.m_7731_(below, Blocks.f_152476_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 3), 3);
        hold(new ItemStack(ModItems.ADVANCED_POTION_EMPTY.get()));
        useOn(below);
        // Filling from a level 3 cauldron takes one level (3 to 2) and makes a water flask;
        // crouching pours it back to 3 and leaves the flask empty.
        assertEquals(2, level.m_8055_(below).m_61143_(LayeredCauldronBlock.f_153514_));
        assertSame(Potions.f_43599_, PotionUtils.m_43579_(hand()));
        player.m_20260_(true);
        useOn(below);
        assertEquals(3, level.m_8055_(below).m_61143_(LayeredCauldronBlock.f_153514_));
        assertTrue(flask.getEmpty(hand()));
        hold(water(2));
        level.m_7731_(below, Blocks.f_50493_.m_49966_(), 3);
        useOn(below);
        // Watering dirt turns it into a different block and spends one serving, 2 to 1.
        assertSame(Blocks.f_220864_, level.m_8055_(below).m_60734_());
        assertEquals(1, volume(hand()));
    }

    @Test void pourToAndFromBottles() {
        AbstractContainerMenu menu = player.f_36095_;
        menu.m_142503_(water(2));
        player.m_150109_().m_6836_(9, new ItemStack(Items.f_42590_));
        // Right-clicking a glass bottle with a carried flask of 2 fills the bottle with water and
        // leaves the flask at 1.
        menu.m_150399_(9, 1, ClickType.PICKUP, player);
        assertSame(Potions.f_43599_, PotionUtils.m_43579_(player.m_150109_().m_8020_(9)));
        assertSame(Items.f_42589_, player.m_150109_().m_8020_(9).m_41720_());
        assertEquals(1, volume(menu.m_142621_()));
        // flask in the slot, bottle on the cursor: the potion goes to the cursor, the emptied flask stays
        player.m_150109_().m_6836_(10, menu.m_142621_());
        menu.m_142503_(new ItemStack(Items.f_42590_));
        // The flask's only serving moves to the carried bottle, so the flask turns into the empty
        // item.
        menu.m_150399_(10, 1, ClickType.PICKUP, player);
        assertSame(Items.f_42589_, menu.m_142621_().m_41720_());
        assertSame(ModItems.ADVANCED_POTION_EMPTY.get(), player.m_150109_().m_8020_(10).m_41720_());
        // a honey bottle (non_potion_bottles) fills the empty flask
        menu.m_142503_(new ItemStack(Items.f_42787_));
        menu.m_150399_(10, 1, ClickType.PICKUP, player);
        assertSame(Items.f_42590_, menu.m_142621_().m_41720_());
        assertSame(ModItems.ADVANCED_POTION.get(), player.m_150109_().m_8020_(10).m_41720_());
        assertEquals("Flask of Honey", flask.m_5671_(player.m_150109_().m_8020_(10)));
    }

    @Test void honeyBottleOntoStackedFlasksFillsOne() {
        AbstractContainerMenu menu = player.f_36095_;
        player.m_150109_().m_6836_(9, new ItemStack(ModItems.ADVANCED_POTION_EMPTY.get(), 2));
        menu.m_142503_(new ItemStack(Items.f_42787_));
        // A honey bottle clicked onto two stacked empty flasks fills only one: the slot keeps a
        // single empty flask, the bottle comes back as glass, and the filled flask goes elsewhere
        // in the inventory.
        menu.m_150399_(9, 1, ClickType.PICKUP, player);
        assertSame(Items.f_42590_, menu.m_142621_().m_41720_());
        ItemStack left = player.m_150109_().m_8020_(9);
        assertEquals(1, left.m_41613_());
        assertTrue(flask.getEmpty(left));
        List<ItemStack> filled = new ArrayList<>();
        // The whole inventory is scanned because the filled flask may land in any slot; exactly
        // one honey flask of 1 serving is expected.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) if (player.m_150109_().m_8020_(i).m_150930_(ModItems.ADVANCED_POTION.get())) filled.add(player.m_150109_().m_8020_(i));
        assertEquals(1, filled.size());
        assertEquals("Flask of Honey", flask.m_5671_(filled.get(0)));
        assertEquals(1, volume(filled.get(0)));
    }
}
