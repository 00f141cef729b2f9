/*
 * Tests lava sponge absorption on a test server level. Placing or updating a sponge next to liquid
 * takes the liquid in reach and turns it into its solid or wet form, and reach has a limit. A wet
 * sponge dries only in an ultra-warm level and shows drip particles. Blocks are set with flag 3,
 * so neighbour updates and client sync happen as in game.
 */
package brivavia.features.block;

import static org.junit.jupiter.api.Assertions.*;

import brivavia.features.ModTestBase;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.Test;

class LavaSpongeTest extends ModTestBase {
    /**
     * Every sponge is placed here, and the liquids are set relative to it.
     */
    static final BlockPos AT = new BlockPos(0, 64, 0);

    static Block sponge() { return ModBlocks.LAVA_SPONGE.get(); }
    static Block wet() { return ModBlocks.LAVA_SPONGE_WET.get(); }

    /**
     * Flag 3 notifies neighbours, which is what lets a sponge placed first react to liquid set
     * later.
     */
    void set(Level l, int x, int y, int z, BlockState s) { l.m_7731_(new BlockPos(x, y, z), s, 3); }
    Block at(Level l, int x, int y, int z) { return l.m_8055_(new BlockPos(x, y, z)).m_60734_(); }

    /**
     * Lava takes precedence: with lava and water both near, the sponge empties the lava, including
     * the flowing block below, and turns solid, while the water beside it is left.
     */
    @Test
    void placedBesideLavaPoolEmptiesItAndTurnsSolidLeavingWater() {
        BlockState lava = Blocks.f_49991_.m_49966_();
        set(level, 1, 64, 0, lava);
        set(level, 2, 64, 0, lava);
        set(level, 2, 64, 1, lava);
        set(level, 0, 63, 0, lava.m_61124_(LiquidBlock.f_54688_, 3)); // flowing lava below
        set(level, -1, 64, 0, Blocks.f_49990_.m_49966_()); // water is left while lava is taken
        level.m_7731_(AT, sponge().m_49966_(), 3);
        assertSame(ModBlocks.LAVA_SPONGE_SOLID.get(), level.m_8055_(AT).m_60734_());
        // All four lava positions, the flowing one included, must now be empty.
        for (int[] p : new int[][] {{1, 64, 0}, {2, 64, 0}, {2, 64, 1}, {0, 63, 0}}) assertSame(Blocks.f_50016_, at(level, p[0], p[1], p[2]));
        assertSame(Blocks.f_49990_, at(level, -1, 64, 0));
    }

    /**
     * With water only, the sponge removes the source and the plants and clears waterlogging, but
     * leaves stone, and turns wet.
     */
    @Test
    void placedBesideWaterTakesSourcesPlantsAndWaterloggingAndTurnsWet() {
        set(level, 1, 64, 0, Blocks.f_49990_.m_49966_());
        set(level, 2, 64, 0, Blocks.f_50575_.m_49966_());
        set(level, 0, 64, 1, Blocks.f_50037_.m_49966_());
        set(level, 0, 64, -1, Blocks.f_50156_.m_49966_().m_61124_(BlockStateProperties.f_61362_, true));
        set(level, 0, 65, 0, Blocks.f_50069_.m_49966_()); // stone holds no water: stays
        level.m_7731_(AT, sponge().m_49966_(), 3);
        assertSame(wet(), level.m_8055_(AT).m_60734_());
        assertSame(Blocks.f_50016_, at(level, 1, 64, 0));
        assertSame(Blocks.f_50016_, at(level, 2, 64, 0));
        assertSame(Blocks.f_50016_, at(level, 0, 64, 1));
        // The waterlogged block is not removed: the whole state must equal its default, meaning
        // only the property set true above is cleared.
        assertEquals(Blocks.f_50156_.m_49966_(), level.m_8055_(new BlockPos(0, 64, -1)));
        assertSame(Blocks.f_50069_, at(level, 0, 65, 0));
    }

    /**
     * A sponge with no liquid in reach stays dry; a later neighbour change triggers the same
     * absorption that placement does.
     */
    @Test
    void withNeitherStaysThenTakesLavaFlowingInLater() {
        level.m_7731_(AT, sponge().m_49966_(), 3);
        assertSame(sponge(), level.m_8055_(AT).m_60734_());
        set(level, 1, 64, 0, Blocks.f_49991_.m_49966_()); // neighbour change
        assertSame(ModBlocks.LAVA_SPONGE_SOLID.get(), level.m_8055_(AT).m_60734_());
        assertSame(Blocks.f_50016_, at(level, 1, 64, 0));
    }

    @Test
    void reachesTwelveStepsOnly() {
        for (int x = 1; x <= 14; x++) set(level, x, 64, 0, Blocks.f_49991_.m_49966_());
        level.m_7731_(AT, sponge().m_49966_(), 3);
        assertSame(Blocks.f_50016_, at(level, 12, 64, 0));
        assertSame(Blocks.f_49991_, at(level, 13, 64, 0));
    }

    @Test
    void wetSpongeDriesOnlyInUltraWarmLevel() {
        // The true argument makes this level ultra-warm, as the test name implies; the inherited
        // level field is the normal one.
        ServerLevel nether = new ServerLevel(true);
        nether.m_7731_(AT, wet().m_49966_(), 3);
        assertSame(sponge(), nether.m_8055_(AT).m_60734_());
        // Drying records a level event of type 2009 and exactly one sound, whose random pitch must
        // fall between 0.7 and 0.84.
        assertEquals(2009, nether.levelEvents.get(0).type());
        assertEquals(1, nether.sounds.size());
        assertTrue(nether.sounds.get(0).pitch() >= 0.7F && nether.sounds.get(0).pitch() <= 0.84F);
        // The same placement in the normal level changes nothing and records no event or sound.
        level.m_7731_(AT, wet().m_49966_(), 3);
        assertSame(wet(), level.m_8055_(AT).m_60734_());
        assertTrue(level.levelEvents.isEmpty() && level.sounds.isEmpty());
    }

    @Test
    void wetSpongeDripsFromSidesAndBottomNeverTop() {
        // A fixed seed makes the result repeatable. With 60 calls of the drip method, fewer than
        // 60 particles means some calls picked the top face and drew nothing.
        RandomSource random = RandomSource.seeded(4);
        for (int i = 0; i < 60; i++) wet().m_214162_(wet().m_49966_(), level, AT, random);
        assertFalse(level.particles.isEmpty());
        assertTrue(level.particles.size() < 60, "the top face shows nothing");
        for (Level.Particle p : level.particles) {
            assertSame(ParticleTypes.f_123803_, p.type());
            // Particles start between 63.95, just below the bottom face, and 64.8, so none begin
            // at the top face at 65; x and z stay inside the block's column.
            assertTrue(p.y() >= 63.95 && p.y() < 64.8, "y " + p.y());
            assertTrue(p.x() >= 0 && p.x() <= 1 && p.z() >= 0 && p.z() <= 1);
        }
    }
}
