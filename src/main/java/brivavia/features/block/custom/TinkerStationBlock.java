/*
 * Block that carries a TinkerStationEntity and hands player use, entity creation and removal over
 * to it. A use on the side where m_5776_ is false goes to the entity's interact, creation builds a
 * fresh entity, and replacement by a different block makes the entity drop its two slots. The
 * block renders as a normal model.
 */
package brivavia.features.block.custom;

import brivavia.features.block.entity.TinkerStationEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

public class TinkerStationBlock extends BaseEntityBlock {
    public TinkerStationBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @NotNull
    @Override
    public InteractionResult m_6227_(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, @NotNull Player player, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        // The inventory changes only when m_5776_ is false; the other side skips straight to the
        // result.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof TinkerStationEntity container) {
                container.interact(player, pHand, pLevel, pPos);
                // Passes the position's current state as both the old and new state to m_7260_
                // after the entity has changed.
                pLevel.m_7260_(pPos, pState, pLevel.m_8055_(pPos), 3);
            } else {
                // A missing block entity, or one of another type, at this position throws instead
                // of silently ignoring the click.
                throw new IllegalStateException("MISSING CONTAINER");
            }
        }
        // The result is built from the same m_5776_ flag that gated the interaction, so both sides
        // answer the same click consistently.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @NotNull
    @Override
    public RenderShape m_7514_(@NotNull BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new TinkerStationEntity(pPos, pState);
    }

    @Override
    public void m_6810_(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, BlockState pNewState, boolean pMovedByPiston) {
        // Contents drop only when the block itself changes; a new state of the same block keeps
        // the entity and its items. The drop happens before the super call.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity tileEntity = pLevel.m_7702_(pPos);
            if (tileEntity instanceof TinkerStationEntity) {
                TinkerStationEntity be = (TinkerStationEntity) tileEntity;
                be.drops();
            }
        }

        super.m_6810_(pState, pLevel, pPos, pNewState, pMovedByPiston);
    }
}
