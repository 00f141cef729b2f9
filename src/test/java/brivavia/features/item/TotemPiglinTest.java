/*
 * Drives beacon, conduit and piglin game code directly on the shared level and player from
 * ModTestBase. Block entities are built at the origin and ticked once by hand. playerAt places
 * players at chosen distances, with or without the totem, and their effects are read back
 * afterwards. The piglin cases call PiglinAi statics and find barter drops among level.entities.
 */
package brivavia.features.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;

import brivavia.features.ModTestBase;
import brivavia.features.util.ModuleUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.level.block.entity.ConduitBlockEntity;

import org.junit.jupiter.api.Test;

class TotemPiglinTest extends ModTestBase {
    /**
     * Block entities sit here and players share its y, so a player's x or z offset is its distance
     * from them.
     */
    private final BlockPos at = new BlockPos(0, 64, 0);

    /**
     * Makes a fresh player at (x, 64, 0), with TOTEM_BEACON in the off hand when totem is set and
     * the in-water flag taken from inWater.
     */
    private ServerPlayer playerAt(int x, boolean totem, boolean inWater) {
        ServerPlayer p = new ServerPlayer(level);
        p.m_6034_(x, 64, 0);
        p.setInWater(inWater);
        if (totem) p.m_21008_(InteractionHand.OFF_HAND, new ItemStack(ModItems.TOTEM_BEACON.get()));
        return p;
    }

    @Test
    void levelFourBeaconRaisesTotemHolderFarBeyondItsOwnRange() {
        // x 100 is twice a level-4 beacon's vanilla reach of 4 × 10 + 10 = 50 blocks, so both
        // players stand outside it.
        ServerPlayer holder = playerAt(100, true, false), plain = playerAt(100, false, false);
        BeaconBlockEntity beacon = new BeaconBlockEntity(at, Blocks.f_50069_.m_49966_());
        beacon.levels = 4;
        beacon.primaryPower = MobEffects.f_19596_;
        beacon.secondaryPower = MobEffects.DAMAGE_RESISTANCE;
        BeaconBlockEntity.tick(level, at, beacon.m_58900_(), beacon);
        // Expects 1 although primary and secondary differ; vanilla uses 1 only when both powers
        // match at level 4.
        assertEquals(1, holder.m_21124_(MobEffects.f_19596_).m_19564_());
        // 340 is vanilla's (9 + 2 × 4) × 20 ticks.
        assertEquals(340, holder.m_21124_(MobEffects.f_19596_).m_19557_());
        assertTrue(holder.m_21023_(MobEffects.DAMAGE_RESISTANCE));
        assertTrue(plain.m_21220_().isEmpty());
    }

    @Test
    void vanillaTotemInMainHandHidesTheBeaconTotem() {
        ServerPlayer p = playerAt(100, true, false);
        // With Items.f_42747_ in the main hand, the off-hand totem must no longer count.
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42747_));
        BeaconBlockEntity beacon = new BeaconBlockEntity(at, Blocks.f_50069_.m_49966_());
        beacon.levels = 4;
        beacon.primaryPower = MobEffects.f_19596_;
        BeaconBlockEntity.tick(level, at, beacon.m_58900_(), beacon);
        assertFalse(p.m_21023_(MobEffects.f_19596_));
    }

    @Test
    void conduitGivesPowerToTotemHolderInWaterOnly() {
        ServerPlayer wet = playerAt(50, true, true), dry = playerAt(-50, true, false), bare = playerAt(0, false, true);
        // Moved to z 50 because, left at the origin, it would be in water inside the conduit's
        // reach and get power without any totem.
        bare.m_6034_(0, 64, 50);
        ConduitBlockEntity conduit = new ConduitBlockEntity(at, Blocks.f_50069_.m_49966_());
        // Sixteen blocks give vanilla's reach of 16 / 7 × 16 = 32 blocks with integer division, so
        // the players 50 away are outside it.
        for (int i = 0; i < 16; i++) conduit.effectBlocks.add(new BlockPos(i, 64, 1));
        ConduitBlockEntity.serverTick(level, at, conduit.m_58900_(), conduit);
        assertEquals(260, wet.m_21124_(MobEffects.f_19592_).m_19557_());
        assertFalse(dry.m_21023_(MobEffects.f_19592_));
        assertFalse(bare.m_21023_(MobEffects.f_19592_));
    }

    @Test
    void trinketModuleArmourCountsAsGold() {
        ItemStack boots = new ItemStack(Items.f_42483_);
        // Index 36 is the feet armour slot of the vanilla player inventory.
        player.m_150109_().m_6836_(36, boots);
        assertFalse(PiglinAi.m_34808_(player));
        ModuleUtil.giveModule(boots, ModItems.GOLD_TRINKET_MODULE.get());
        assertTrue(PiglinAi.m_34808_(player));
    }

    @Test
    void specialItemBartersFromTheModsTableButNotWhenThePiglinIsHurt() {
        Piglin piglin = EntityType.PIGLIN.m_20615_(level);
        level.m_7967_(piglin);
        piglin.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_41912_));
        PiglinAi.m_34867_(piglin, false);
        assertTrue(level.entities.stream().noneMatch(e -> e instanceof ItemEntity));
        // Re-arms the off hand so the second call sees the item, whatever the first call did with
        // it.
        piglin.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_41912_));
        PiglinAi.m_34867_(piglin, true);
        Set<Item> table = Set.of(ModItems.OBSIDIAN_SHARD.get(), ModItems.BLANK_MODULE.get(), ModItems.GOLD_TRINKET_MODULE.get());
        List<ItemStack> drops = level.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).m_32055_()).toList();
        // Exactly one stack may drop, and its item must be one of the three in table.
        assertEquals(1, drops.size());
        assertTrue(table.contains(drops.get(0).m_41720_()));
    }
}
