/*
 * Tests the mod's horse changes through the vanilla horse menu, screen, save methods, powder snow
 * check and effects. Horses gain a third inventory slot for horseshoes, and a shoe's enchantments
 * change powder-snow and spur behaviour. Riding a sped-up horse widens the field of view. The
 * horse inventory is reached through HorseAccessorMixin, and each test spawns its own animal in
 * the fresh level from the test base.
 */
package brivavia.features.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import java.util.stream.Collectors;

import brivavia.features.ModTestBase;
import brivavia.features.item.ModItems;
import brivavia.features.item.enchantments.ModEnchantments;
import brivavia.features.mixin.HorseAccessorMixin;
import brivavia.features.util.ModuleUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.HorseInventoryScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.HorseInventoryMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.PowderSnowBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** Horses: the shoe slot, its save, shift-clicks, powder snow, spurs, the spurred FOV and the shoe's table enchantments. */
class HorseTest extends ModTestBase {
    /**
     * Creates the animal and adds it to the level, so it exists there like a spawned mob.
     */
    private AbstractHorse spawn(EntityType<? extends AbstractHorse> type) { AbstractHorse h = type.m_20615_(level); level.m_7967_(h); return h; }
    /**
     * The accessor exposes the horse's inventory container, so tests read and set slot 2, the shoe
     * slot, directly.
     */
    private static SimpleContainer inv(AbstractHorse h) { return ((HorseAccessorMixin) h).getInventory(); }
    /**
     * A null enchantment gives a plain shoe.
     */
    private static ItemStack shoe(Item item, Enchantment e, int lvl) { ItemStack s = new ItemStack(item); if (e != null) s.m_41663_(e, lvl); return s; }
    /**
     * Searches the recorded blits for texture position u 54, v 166 + 54 = 220, which marks the
     * shoe cell being drawn.
     */
    private static boolean drawsShoeCell(GuiGraphics g) { return g.blits.stream().anyMatch(b -> b.u() == 54 && b.v() == 166 + 54); }
    /**
     * Renders a 400 by 300 screen with the mouse at 0,0 into a recording GuiGraphics, whose blits
     * are then searched.
     */
    private GuiGraphics draw(HorseInventoryMenu menu, AbstractHorse h) {
        HorseInventoryScreen screen = new HorseInventoryScreen(menu, player.m_150109_(), h);
        screen.setSize(400, 300);
        GuiGraphics g = new GuiGraphics();
        screen.m_88315_(g, 0, 0, 0);
        return g;
    }

    /**
     * A horse's container has three slots. A carried non-shoe is refused by a pickup click on slot
     * 2, while a horseshoe is accepted. The menu closes once the player is 10 blocks away, and
     * again after returning once the horse is removed.
     */
    @Test
    void shoeSlotTakesOnlyHorseshoesIsDrawnAndClosesWithDistanceOrDeathButLlamaHasNone() {
        AbstractHorse horse = spawn(EntityType.HORSE);
        HorseInventoryMenu menu = new HorseInventoryMenu(1, player.m_150109_(), inv(horse), horse);
        assertEquals(3, inv(horse).m_6643_());
        menu.m_142503_(new ItemStack(Items.f_42450_));
        menu.m_150399_(2, 0, ClickType.PICKUP, player);
        assertTrue(inv(horse).m_8020_(2).m_41619_());
        menu.m_142503_(new ItemStack(ModItems.HORSESHOE_IRON.get()));
        menu.m_150399_(2, 0, ClickType.PICKUP, player);
        assertSame(ModItems.HORSESHOE_IRON.get(), inv(horse).m_8020_(2).m_41720_());
        assertTrue(menu.m_6875_(player));
        player.m_6034_(10, 0, 0);
        assertFalse(menu.m_6875_(player));
        player.m_6034_(0, 0, 0);
        horse.m_146870_();
        assertFalse(menu.m_6875_(player));
        assertTrue(drawsShoeCell(draw(menu, horse)));

        AbstractHorse llama = spawn(EntityType.LLAMA);
        HorseInventoryMenu llamaMenu = new HorseInventoryMenu(2, player.m_150109_(), inv(llama), llama);
        // A llama menu has 2 of its own slots plus 36 player slots, so no shoe slot is added and
        // no shoe cell is drawn.
        assertEquals(2 + 36, llamaMenu.f_38839_.size());
        assertFalse(drawsShoeCell(draw(llamaMenu, llama)));
    }

    /**
     * A gold shoe with damage 7 and a level-1 enchantment is written into a tag and read into a
     * new mule. Item, damage and enchantment level must survive, so slot 2 is part of the saved
     * inventory.
     */
    @Test
    void shoeIsSavedAndLoaded() {
        AbstractHorse horse = spawn(EntityType.MULE);
        ItemStack shoe = shoe(ModItems.HORSESHOE_GOLD.get(), Enchantments.f_44974_, 1);
        shoe.m_41721_(7);
        inv(horse).m_6836_(2, shoe);
        CompoundTag tag = new CompoundTag();
        horse.m_7380_(tag);
        AbstractHorse loaded = spawn(EntityType.MULE);
        loaded.m_7378_(tag);
        ItemStack back = inv(loaded).m_8020_(2);
        assertSame(ModItems.HORSESHOE_GOLD.get(), back.m_41720_());
        assertEquals(7, back.m_41773_());
        assertEquals(1, back.getAllEnchantments().get(Enchantments.f_44974_));
    }

    @Test
    void shiftClickMovesHorseshoeIntoShoeSlotAndBack() {
        AbstractHorse horse = spawn(EntityType.DONKEY);
        HorseInventoryMenu menu = new HorseInventoryMenu(1, player.m_150109_(), inv(horse), horse);
        player.m_150109_().m_6836_(0, new ItemStack(ModItems.HORSESHOE_DIAMOND.get()));
        // Menu slot 3 + 27 = 30 is hotbar slot 0: the donkey's three slots come first, then 27
        // main inventory slots.
        menu.m_150399_(3 + 27, 0, ClickType.QUICK_MOVE, player); // hotbar slot 0
        assertSame(ModItems.HORSESHOE_DIAMOND.get(), inv(horse).m_8020_(2).m_41720_());
        assertTrue(player.m_150109_().m_8020_(0).m_41619_());
        // Moving back fills the player range from its end, so the shoe lands in hotbar slot 8.
        menu.m_150399_(2, 0, ClickType.QUICK_MOVE, player);
        assertTrue(inv(horse).m_8020_(2).m_41619_());
        assertSame(ModItems.HORSESHOE_DIAMOND.get(), player.m_150109_().m_8020_(8).m_41720_());
    }

    /**
     * Powder snow holds the horse only when its shoe has the enchantment named in the test;
     * another enchantment is not enough. A player still needs the vanilla item in slot 36, the
     * feet armour slot.
     */
    @Test
    void powderSnowHoldsHorseOnlyWithFrostWalkerShoe() {
        AbstractHorse horse = spawn(EntityType.HORSE);
        assertFalse(PowderSnowBlock.m_154255_(horse));
        inv(horse).m_6836_(2, shoe(ModItems.HORSESHOE_IRON.get(), Enchantments.f_44986_, 1));
        assertFalse(PowderSnowBlock.m_154255_(horse));
        inv(horse).m_6836_(2, shoe(ModItems.HORSESHOE_IRON.get(), Enchantments.f_44974_, 1));
        assertTrue(PowderSnowBlock.m_154255_(horse));
        assertFalse(PowderSnowBlock.m_154255_(player));
        player.m_150109_().m_6836_(36, new ItemStack(Items.f_42463_));
        assertTrue(PowderSnowBlock.m_154255_(player));
    }

    @Test
    void spurIgnoresMinecartAndGivesHorseGallopSpeedAndDashBreakingWornShoe() {
        ItemStack boots = ModuleUtil.giveModule(new ItemStack(Items.f_42463_), ModItems.SPUR_MODULE.get());
        player.m_150109_().m_6836_(36, boots);
        player.m_20329_(AbstractMinecart.m_38119_(level, 0, 0, 0, AbstractMinecart.Type.RIDEABLE));
        // While the player rides a minecart, the spur module on the feet item does not activate.
        assertFalse(ModuleUtil.activateModule(player, 36, player.m_150109_(), false));
        player.m_8127_();

        AbstractHorse horse = spawn(EntityType.HORSE);
        ItemStack worn = shoe(ModItems.HORSESHOE_GOLD.get(), ModEnchantments.GALLOP.get(), 2);
        // The gallop shoe has one durability point left, so the dash's wear breaks it.
        worn.m_41721_(worn.m_41776_() - 1);
        inv(horse).m_6836_(2, worn);
        horse.m_20256_(new Vec3(0.5, 0, 0));
        player.m_20329_(horse);
        assertTrue(ModuleUtil.activateModule(player, 36, player.m_150109_(), false));
        MobEffectInstance speed = horse.m_21124_(MobEffects.f_19596_);
        // Duration is 120 plus 50 per gallop level, so 220 ticks at level 2, and the amplifier is
        // 3.
        assertEquals(120 + 2 * 50, speed.m_19557_());
        assertEquals(1 + 1 + 1, speed.m_19564_());
        assertTrue(inv(horse).m_8020_(2).m_41619_(), "the shoe's last durability point breaks it");
        // The horse's x velocity goes from 0.5 to 4.5, the expected 3.0 + 3 / 2.0.
        assertEquals(3.0 + 3 / 2.0, horse.m_20184_().f_82479_, 1e-9);
        // With the tick counter at zero, the second argument counts as elapsed time: the boots'
        // cooldown is above zero at 179 and zero at 180, so it lasts 180 ticks.
        assertTrue(player.m_36335_().m_41521_(Items.f_42463_, 179f) > 0f);
        assertEquals(0f, player.m_36335_().m_41521_(Items.f_42463_, 180f));
    }

    /**
     * The modifier is multiplied by 1.2 while the ridden horse has more than three ticks of speed
     * left. A 4-tick effect gives 1.1 × 1.2; one tick later 3 remain and the base 1.1 returns.
     */
    @Test
    void fovWidensWhileRiddenHorseHasMoreThanThreeTicksOfSpeed() {
        Minecraft mc = Minecraft.m_91087_();
        mc.setPlayer(player);
        AbstractHorse horse = spawn(EntityType.HORSE);
        player.m_20329_(horse);
        assertEquals(1.1f, mc.computeFovModifier(1.1f));
        horse.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 4, 2));
        assertEquals(1.1f * 1.2f, mc.computeFovModifier(1.1f), 1e-6);
        horse.m_8119_();
        assertEquals(1.1f, mc.computeFovModifier(1.1f));
    }

    /**
     * Exactly six enchantments are offered for an iron horseshoe at the table: the mod's two and
     * four vanilla ones. Any further enchantment that accepts the shoe would break this set.
     */
    @Test
    void horseshoeTableTakesItsCategoryAndFourVanillaEnchantments() {
        ItemStack shoe = new ItemStack(ModItems.HORSESHOE_IRON.get());
        Set<String> offered = ForgeRegistries.ENCHANTMENTS.getValues().stream().filter(e -> e.canApplyAtEnchantingTable(shoe))
                .map(e -> ForgeRegistries.ENCHANTMENTS.getKey(e).toString()).collect(Collectors.toSet());
        assertEquals(Set.of("functionalfeatures:gallop", "functionalfeatures:prance", "minecraft:feather_falling",
                "minecraft:frost_walker", "minecraft:unbreaking", "minecraft:mending"), offered);
    }
}
