/*
 * Wet form of the sponge. When placed in a level whose m_6042_().f_63857_() is true, it turns back
 * into LAVA_SPONGE at once, with level event 2009 and a sound. On each m_214162_ call it picks a
 * random direction and, unless the face in that direction is covered, spawns one particle just at
 * that face.
 */
package brivavia.features.block.custom;

import brivavia.features.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class WetLavaSpongeBlock extends Block {
    public WetLavaSpongeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public void m_6807_(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull BlockState oldState, boolean isMoving) {
        if (level.m_6042_().f_63857_()) {
            level.m_7731_(pos, ModBlocks.LAVA_SPONGE.get().m_49966_(), 3);
            level.m_46796_(2009, pos, 0);
            // The pitch is (1 + r * 0.2) * 0.7, where r is the level random's m_188501_ value; if
            // r lies between 0 and 1 the pitch runs from 0.7 to 0.84, for example r = 0.5 gives
            // 1.1 * 0.7 = 0.77.
            level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, (1.0F + level.m_213780_().m_188501_() * 0.2F) * 0.7F);
        }
    }

    public void m_214162_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull RandomSource random){
        Direction direction = Direction.m_235672_(random);
        // Upward draws are skipped, so particles come only from the bottom and the four sides, and
        // some calls emit nothing.
        if (direction != Direction.UP) {
            BlockPos blockpos = pos.m_121945_(direction);
            BlockState blockstate = level.m_8055_(blockpos);
            // A particle is emitted unless both state.m_60815_() holds and the neighbour passes
            // m_60783_ against the face opposite the chosen direction.
            if (!state.m_60815_() || !blockstate.m_60783_(level, blockpos, direction.m_122424_())) {
                double d0 = pos.m_123341_();
                double d1 = pos.m_123342_();
                double d2 = pos.m_123343_();
                if (direction == Direction.DOWN) {
                    // Bottom face: y sits 0.05 below the block, and x and z are spread at random
                    // across the face.
                    d1 -= 0.05D;
                    d0 += random.m_188500_();
                    d2 += random.m_188500_();
                } else {
                    // Side faces: the height is random over the lower 0.8 of the block, and the
                    // coordinate along the face is random. The coordinate through the face is +1.0
                    // for east or south, which is the far edge, and +0.05 for west or north, just
                    // inside the near edge.
                    d1 += random.m_188500_() * 0.8D;
                    if (direction.m_122434_() == Direction.Axis.X) {
                        d2 += random.m_188500_();
                        if (direction == Direction.EAST) {
                            d0 += 1.0D;
                        } else {
                            d0 += 0.05D;
                        }
                    } else {
                        d0 += random.m_188500_();
                        if (direction == Direction.SOUTH) {
                            d2 += 1.0D;
                        } else {
                            d2 += 0.05D;
                        }
                    }
                }

                level.m_7106_(ParticleTypes.f_123803_, d0, d1, d2, 0.0D, 0.0D, 0.0D);
            }
        }
    }
}
