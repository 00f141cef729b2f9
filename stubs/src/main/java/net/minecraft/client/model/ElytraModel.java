// Stand-in for Minecraft's ElytraModel: the elytra model baked from its model part; draws nothing.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class ElytraModel<T extends LivingEntity> extends EntityModel<T> {
    private final ModelPart root;
    public ElytraModel(ModelPart root) { this.root = root; }
    /**
     * Empty here; the game sets the wing angles from the entity's flying and crouching state.
     */
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { }
    @Override public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) { }
    // Host part: the model part it was baked from.
    public ModelPart getRoot() { return root; }
}
