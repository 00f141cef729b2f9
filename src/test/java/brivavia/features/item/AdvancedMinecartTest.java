/*
 * Exercises the advanced minecart item in the shared test level: placing it on flat and sloped
 * rails, refusing use off a rail, dropping its stored stack when destroyed, and the speed limits
 * its tier sets. Small helpers build a tiered stack, lay a rail, fire a use at a rail's top face
 * and fetch the spawned cart, so each test runs place, act, assert. Carts are found as the newest
 * entry of level.entities, which relies on a placement appending exactly one entity.
 */
package brivavia.features.item;

import static org.junit.jupiter.api.Assertions.*;

import brivavia.features.ModTestBase;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RailBlock;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class AdvancedMinecartTest extends ModTestBase {

    /**
     * The tier is kept as an int under "speed" inside an "upgrades" compound on the stack, the
     * same path the drop and speed tests read back.
     */
    ItemStack cartStack(int speedTier) {
        ItemStack stack = new ItemStack(ModItems.ADVANCED_MINECART.get());
        CompoundTag upgrades = new CompoundTag();
        upgrades.m_128405_("speed", speedTier);
        stack.m_41784_().m_128365_("upgrades", upgrades);
        return stack;
    }

    void rail(BlockPos pos, RailShape shape) { level.m_7731_(pos, Blocks.f_50156_.m_49966_().m_61124_(RailBlock.f_55392_, shape), 3); }

    /**
     * Aims the use at the centre of the block's top face (x + 0.5, y + 1, z + 0.5) with UP as the
     * clicked side, as a click on the rail from above would.
     */
    InteractionResult use(ItemStack stack, BlockPos pos) {
        hold(stack);
        return stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false)));
    }

    /**
     * Fails the calling test unless the use returns CONSUME, so a failed placement stops before
     * the cast of the last entity.
     */
    AbstractMinecart place(ItemStack stack, BlockPos pos, RailShape shape) {
        rail(pos, shape);
        assertEquals(InteractionResult.CONSUME, use(stack, pos));
        return (AbstractMinecart) level.entities.get(level.entities.size() - 1);
    }

    @Test
    void placedOnFlatAndSlopedRailCarriesItsStack() {
        ItemStack stack = cartStack(1).m_41714_(Component.m_237113_("Zoom"));
        AbstractMinecart flat = place(stack, new BlockPos(10, 64, -3), RailShape.NORTH_SOUTH);
        // A flat rail at (10, 64, -3) puts the cart at the block centre, 10.5 and -2.5, raised
        // 0.0625 above the block's base.
        assertEquals(new Vec3(10.5, 64.0625, -2.5), flat.m_20182_());
        assertSame(EntityType.f_20469_, flat.m_6095_());
        // The cart keeps a copy of its item under "CartItem" in its persistent data, so tier and
        // name can be rebuilt from the entity alone.
        ItemStack stored = ItemStack.m_41712_(flat.getPersistentData().m_128469_("CartItem"));
        assertSame(ModItems.ADVANCED_MINECART.get(), stored.m_41720_());
        assertEquals(1, stored.m_41784_().m_128469_("upgrades").m_128451_("speed"));
        assertEquals("Zoom", flat.m_7770_().getString());
        assertTrue(stack.m_41619_());
        AbstractMinecart sloped = place(cartStack(0), new BlockPos(0, 64, 0), RailShape.ASCENDING_EAST);
        // On an ascending rail at y 64 the cart sits half a block higher: 64 + 0.5 + 0.0625 =
        // 64.5625.
        assertEquals(64.5625, sloped.m_20186_());
        assertFalse(sloped.m_8077_());
    }

    @Test
    void offRailFailsAndKeepsTheItem() {
        BlockPos pos = new BlockPos(0, 64, 0);
        // A non-rail block under the click makes the item return FAIL, leave the stack count at 1
        // and spawn no cart.
        level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
        ItemStack stack = cartStack(0);
        assertEquals(InteractionResult.FAIL, use(stack, pos));
        assertEquals(1, stack.m_41613_());
        assertTrue(level.entities.stream().noneMatch(e -> e instanceof AbstractMinecart));
    }

    @Test
    void destroyedDropsStoredStackOnlyWithEntityDrops() {
        AbstractMinecart cart = place(cartStack(2).m_41714_(Component.m_237113_("Zoom")), new BlockPos(0, 64, 0), RailShape.NORTH_SOUTH);
        // Renaming the entity after placement checks that the drop takes the cart's current name,
        // "Renamed", and not the stack's original "Zoom".
        cart.m_6593_(Component.m_237113_("Renamed"));
        Arrow arrow = EntityType.ARROW.m_20615_(level);
        cart.m_6469_(cart.m_269291_().m_269418_(arrow, player), 5.0F);
        assertTrue(cart.m_213877_());
        ItemEntity[] drops = level.entities.stream().filter(e -> e instanceof ItemEntity).toArray(ItemEntity[]::new);
        assertEquals(1, drops.length);
        ItemStack drop = drops[0].m_32055_();
        assertSame(ModItems.ADVANCED_MINECART.get(), drop.m_41720_());
        assertEquals(2, drop.m_41784_().m_128469_("upgrades").m_128451_("speed"));
        assertEquals("Renamed", drop.m_41786_().getString());

        // With this game rule off, a second destroyed cart must add no item: the count of item
        // entities stays at the one left from the first cart.
        level.m_46469_().set(GameRules.f_46137_, false);
        AbstractMinecart other = place(cartStack(0), new BlockPos(5, 64, 0), RailShape.NORTH_SOUTH);
        other.m_7617_(cart.m_269291_().m_269418_(arrow, player));
        assertTrue(other.m_213877_());
        assertEquals(1, level.entities.stream().filter(e -> e instanceof ItemEntity).count());
    }

    @Test
    void plainCartStillDropsAPlainMinecart() {
        // A vanilla RIDEABLE cart is spawned directly, not through the item, to check that the
        // drop handling for advanced carts leaves ordinary carts alone.
        AbstractMinecart cart = AbstractMinecart.m_38119_(level, 0.5, 64.0625, 0.5, AbstractMinecart.Type.RIDEABLE);
        level.m_7967_(cart);
        cart.m_7617_(cart.m_269291_().m_269418_(EntityType.ARROW.m_20615_(level), player));
        assertSame(Items.f_42449_, ((ItemEntity) level.entities.get(level.entities.size() - 1)).m_32055_().m_41720_());
    }

    @Test
    void topSpeedRisesByHalfPerTier() {
        // Top speed is 0.4 × (1 + 0.5 × tier): tier 2 gives 0.4 × 2 = 0.8 and tier 0 keeps 0.4.
        assertEquals(0.8, place(cartStack(2), new BlockPos(0, 64, 0), RailShape.NORTH_SOUTH).m_7097_(), 1e-9);
        assertEquals(0.4, place(cartStack(0), new BlockPos(5, 64, 0), RailShape.NORTH_SOUTH).m_7097_(), 1e-9);
    }

    @Test
    void railSpeedAddsAThirdPerTierAndCapsOnCurvesAndSlopes() {
        AbstractMinecart straight = place(cartStack(0), new BlockPos(0, 64, 0), RailShape.EAST_WEST);
        assertEquals(0.4 * 1.33333, straight.getMaxSpeedWithRail(), 1e-9); // the advanced cart's own tier
        // Velocity points east so the rail set next at x + 1, a curve, is the one ahead; that
        // curve caps the rail speed at 0.5 even for tier 0.
        straight.m_20334_(0.3, 0, 0); // heading east, towards a curve
        rail(new BlockPos(1, 64, 0), RailShape.SOUTH_WEST);
        assertEquals(0.5, straight.getMaxSpeedWithRail(), 1e-9);
        // Placing directly on a curve or on a slope caps tier 2 at 0.5 as well.
        assertEquals(0.5, place(cartStack(2), new BlockPos(10, 64, 0), RailShape.NORTH_EAST).getMaxSpeedWithRail(), 1e-9);
        assertEquals(0.5, place(cartStack(2), new BlockPos(20, 64, 0), RailShape.ASCENDING_NORTH).getMaxSpeedWithRail(), 1e-9);
        // On straight rail tier 2 reaches 0.4 × (4/3 + 2/3) = 0.8; the looser 1e-4 tolerance
        // absorbs the rounding of the 1.33333 factor seen at tier 0.
        assertEquals(0.8, place(cartStack(2), new BlockPos(30, 64, 0), RailShape.NORTH_SOUTH).getMaxSpeedWithRail(), 1e-4);
    }
}
