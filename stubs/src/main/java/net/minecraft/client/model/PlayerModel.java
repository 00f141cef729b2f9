// Stand-in for Minecraft's PlayerModel: the player model of a player renderer; draws nothing.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends EntityModel<T> {
    private final ModelPart root; private final boolean slim;
    public PlayerModel(ModelPart root, boolean slim) { this.root = root; this.slim = slim; }
    /**
     * Empty here; the game poses the limbs and copies them to the outer layer parts.
     */
    @Override public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { }
    @Override public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) { }
    // Host part: the model part and whether the arms are slim.
    public ModelPart getRoot() { return root; }
    public boolean isSlim() { return slim; }
}
