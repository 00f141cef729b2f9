/*
 * Sponge block that, when placed or when a neighbour changes, runs a bounded breadth-first search
 * over the blocks around it and clears fluid tagged FluidTags.f_13132_, or fluid tagged
 * FluidTags.f_13131_ if the first search finds nothing. tryAbsorb joins the two searches and
 * chooses the ModBlocks variant the sponge becomes from whichever search succeeded. Both searches
 * share the MAX_DEPTH and MAX_COUNT limits and the same visitor logic; they differ only in the
 * fluid tag they test.
 */
package brivavia.features.block.custom;

import brivavia.features.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

import org.jetbrains.annotations.NotNull;

public class LavaSpongeBlock extends Block {
    /**
     * Both searches use these limits, handed to BlockPos.m_276833_ in this order right after the
     * start position.
     */
    public static final int MAX_DEPTH = 12;
    public static final int MAX_COUNT = 128;
    /**
     * Cached once so the neighbour lambdas do not build a new array for each position they expand
     * (Direction.values() returns a fresh copy on every call); it holds all six directions, so the
     * search reaches above and below as well as sideways.
     */
    private static final Direction[] ALL_DIRECTIONS = Direction.values();

    public LavaSpongeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The absorb check is skipped when the state passed as newState belongs to this same block, so
     * moving to another state of the sponge itself starts no new search.
     */
    public void m_6807_(BlockState state, @NotNull Level level, @NotNull BlockPos pos, BlockState newState, boolean isMoving) {
        if (!newState.m_60713_(state.m_60734_())) {
            this.tryAbsorb(level, pos);
        }

    }

    @Override
    public void m_6861_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Block block, @NotNull BlockPos fromPos, boolean isMoving) {
        // Any neighbour update runs the search again before the default handling, so a later
        // change beside the sponge also gets a chance to be absorbed.
        this.tryAbsorb(level, pos);
        super.m_6861_(state, level, pos, block, fromPos, isMoving);
    }

    // Lava takes priority over water
    protected void tryAbsorb(Level level, BlockPos pos) {
        // The second search runs only when the first returns false, so when both fluids are nearby
        // only the f_13132_ fluid is cleared in this call and the f_13131_ fluid is left in place.
        if (this.removeLavaBreadthFirstSearch(level, pos)) {
            level.m_7731_(pos, ModBlocks.LAVA_SPONGE_SOLID.get().m_49966_(), 2);
        } else if (this.removeWaterBreadthFirstSearch(level, pos)) {
            level.m_7731_(pos, ModBlocks.LAVA_SPONGE_WET.get().m_49966_(), 2);
        }
    }

    /**
     * Returns true only when m_276833_ gives a result above 1. The visitor accepts the start
     * position with no conditions, so a sponge with no matching fluid around it gives no success
     * and keeps its state.
     */
    private boolean removeLavaBreadthFirstSearch(Level level, BlockPos pos) {
        return BlockPos.m_276833_(
                pos,
                MAX_DEPTH,
                MAX_COUNT,
                (blockPos, consumer) -> {

                    // Offers all six face neighbours of each position to the search.
                    for (Direction direction : ALL_DIRECTIONS) {
                        consumer.accept(blockPos.m_121945_(direction));
                    }
                },
                checkPos -> {
                    // The sponge's own position holds no fluid but must be accepted, or the search
                    // could not spread out from it.
                    if (checkPos.equals(pos)) {
                        return true;
                    } else {
                        BlockState blockState = level.m_8055_(checkPos);
                        FluidState fluidState = level.m_6425_(checkPos);
                        // Positions whose fluid lacks the f_13132_ tag are rejected and left
                        // untouched.
                        if (!fluidState.m_205070_(FluidTags.f_13132_)) {
                            return false;
                        } else {
                            Block block = blockState.m_60734_();
                            // A BucketPickup block is tried first: when the stack returned by
                            // m_142598_ is not empty by m_41619_, the position is accepted and the
                            // block is not changed any further here.
                            if (block instanceof BucketPickup) {
                                BucketPickup bucketpickup = (BucketPickup)block;
                                if (!bucketpickup.m_142598_(level, checkPos, blockState).m_41619_()) {
                                    return true;
                                }
                            }

                            // A LiquidBlock is overwritten with the state from Blocks.f_50016_;
                            // other blocks fall through to the four-block check below.
                            if (blockState.m_60734_() instanceof LiquidBlock) {
                                level.m_7731_(checkPos, Blocks.f_50016_.m_49966_(), 3);
                            } else {
                                // Apart from LiquidBlock, only four blocks (Blocks.f_50575_,
                                // f_50576_, f_50037_, f_50038_) are cleared; any other block
                                // holding the fluid is rejected and stays.
                                if (!blockState.m_60713_(Blocks.f_50575_) && !blockState.m_60713_(Blocks.f_50576_) && !blockState.m_60713_(Blocks.f_50037_) && !blockState.m_60713_(Blocks.f_50038_)) {
                                    return false;
                                }

                                // The block entity is looked up only when the state reports one,
                                // so m_49892_ receives null otherwise; m_49892_ is called before
                                // the overwrite, while the old state and entity are still at
                                // checkPos.
                                BlockEntity blockEntity = blockState.m_155947_() ? level.m_7702_(checkPos) : null;
                                m_49892_(blockState, level, checkPos, blockEntity);
                                level.m_7731_(checkPos, Blocks.f_50016_.m_49966_(), 3);
                            }

                            return true;
                        }
                    }
                }
        ) > 1;
    }

    /**
     * Same traversal as the search above, but keyed on FluidTags.f_13131_; in tryAbsorb its
     * success turns the sponge into LAVA_SPONGE_WET instead of LAVA_SPONGE_SOLID.
     */
    private boolean removeWaterBreadthFirstSearch(Level level, BlockPos pos) {
        return BlockPos.m_276833_(
                pos,
                MAX_DEPTH,
                MAX_COUNT,
                (blockPos, consumer) -> {

                    for (Direction direction : ALL_DIRECTIONS) {
                        consumer.accept(blockPos.m_121945_(direction));
                    }
                },
                checkPos -> {
                    if (checkPos.equals(pos)) {
                        return true;
                    } else {
                        BlockState blockState = level.m_8055_(checkPos);
                        FluidState fluidState = level.m_6425_(checkPos);
                        // Rejects any position whose fluid lacks the f_13131_ tag, including one
                        // holding the other search's fluid.
                        if (!fluidState.m_205070_(FluidTags.f_13131_)) {
                            return false;
                        } else {
                            Block block = blockState.m_60734_();
                            if (block instanceof BucketPickup) {
                                BucketPickup bucketpickup = (BucketPickup)block;
                                if (!bucketpickup.m_142598_(level, checkPos, blockState).m_41619_()) {
                                    return true;
                                }
                            }

                            if (blockState.m_60734_() instanceof LiquidBlock) {
                                level.m_7731_(checkPos, Blocks.f_50016_.m_49966_(), 3);
                            } else {
                                if (!blockState.m_60713_(Blocks.f_50575_) && !blockState.m_60713_(Blocks.f_50576_) && !blockState.m_60713_(Blocks.f_50037_) && !blockState.m_60713_(Blocks.f_50038_)) {
                                    return false;
                                }

                                BlockEntity blockEntity = blockState.m_155947_() ? level.m_7702_(checkPos) : null;
                                m_49892_(blockState, level, checkPos, blockEntity);
                                level.m_7731_(checkPos, Blocks.f_50016_.m_49966_(), 3);
                            }

                            return true;
                        }
                    }
                }
        ) > 1;
    }
}
