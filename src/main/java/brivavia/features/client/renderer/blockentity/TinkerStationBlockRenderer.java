/*
 * Draws up to two items on top of a tinker station block entity. Each frame it reads the entity's
 * first and second item, positions each non-empty one just above the top face, turns it 90 degrees
 * and renders it in the GROUND context. Lighting comes from the block above the station, not the
 * station's own cell. With only the first item present it is centered at x 0.5; with both, the
 * first sits at x 0.8 and the second at x 0.2.
 */
package brivavia.features.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import brivavia.features.block.entity.TinkerStationEntity;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class TinkerStationBlockRenderer<T extends TinkerStationEntity> implements BlockEntityRenderer<T> {

    /**
     * Taken from the provider context once at construction and reused for every frame.
     */
    private final ItemRenderer itemRenderer;

    public TinkerStationBlockRenderer(BlockEntityRendererProvider.Context context) {
        // Get the ItemRenderer from the context
        this.itemRenderer = context.m_234447_();
    }

    @Override
    public void m_6922_(T entity, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int light, int overlay) {
        // Get the position of the block entity
        BlockPos pos = entity.m_58899_();
        Level level = entity.m_58904_();
        // The light is sampled one block up because the items are drawn above the top face,
        // outside the station's own cell.
        BlockPos nextpos = new BlockPos(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
        assert level != null;
        int combinedlight = LevelRenderer.m_109541_(level, nextpos);

        List<ItemStack> items = new ArrayList<>();
        items.add(entity.getFirstItem().m_41777_());
        items.add(entity.getSecondItem().m_41777_());
        // Index 0 is the first item and index 1 the second; the placement of the first depends on
        // whether the second is empty.
        for (int i = 0; i < 2; i++) {
            ItemStack stack = items.get(i);
            if (!stack.m_41619_()) {
                poseStack.m_85836_();


                if (i == 0) {
                    if(items.get(1).m_41619_()) {
                        // The y offset of 1.01 lifts the item a hair above the top face so it does
                        // not share a plane with the block surface.
                        poseStack.m_85837_(0.5, 1.01, 0.4);
                    } else {
                        poseStack.m_85837_(0.8, 1.01, 0.4);
                    }
                } else {
                    // The second item always goes to x 0.2, even when the first slot is empty.
                    poseStack.m_85837_(0.2, 1.01, 0.4);
                }
                poseStack.m_252781_(Axis.f_252529_.m_252977_(90));

                // Render the item
                itemRenderer.m_269128_(stack, ItemDisplayContext.GROUND, combinedlight, overlay, poseStack, buffer, entity.m_58904_(), 0);
                poseStack.m_85849_();
            }
        }
    }

    @Override
    public boolean m_5932_(@NotNull TinkerStationEntity entity) {

        // Returns true for every entity, whatever its state.
        return true; // Always render
    }
}
