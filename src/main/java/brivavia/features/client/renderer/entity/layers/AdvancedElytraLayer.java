/*
 * Render layer that draws the elytra on a living entity's chest slot when that elytra carries a
 * stored armour stack. It rebuilds the stack from the item tag, builds a texture path from the
 * armour's material name, and draws its own elytra model with that texture, copying pose and
 * animation from the parent model each frame. If the chest item is not an elytra, has no tag, or
 * the stored stack is not armour, nothing is drawn.
 */
package brivavia.features.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.ItemStack;

/**
 * Draws an elytra that carries merged armour (the "Armor" tag the smithing merge writes) with the
 * armour's material texture; a plain elytra is left to the vanilla layer.
 */
public class AdvancedElytraLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    /**
     * Built from the vanilla elytra model layer; its pose is overwritten from the parent model on
     * each render call.
     */
    private final ElytraModel<T> elytraModel;

    public AdvancedElytraLayer(RenderLayerParent<T, M> pRenderer, EntityModelSet pModelSet) {
        super(pRenderer);
        this.elytraModel = new ElytraModel<>(pModelSet.m_171103_(ModelLayers.f_171157_));
    }

    @Override
    public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, T pLivingEntity, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        ItemStack stack = pLivingEntity.m_6844_(EquipmentSlot.CHEST);
        CompoundTag tag = stack.m_41783_();
        // Every gate returns before the pose stack is pushed, so the push and pop below always
        // stay paired.
        if (!(stack.m_41720_() instanceof ElytraItem) || tag == null || !tag.m_128441_("Armor")) {
            return;
        }
        // The stored stack is rebuilt from its tag every frame; data that no longer names an
        // armour item fails the check below and nothing is drawn.
        ItemStack armor = ItemStack.m_41712_(tag.m_128469_("Armor"));
        if (!(armor.m_41720_() instanceof ArmorItem armorItem)) {
            return;
        }
        // One texture per armour material, e.g. textures/entity/elytra_diamond.png.
        ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("functionalfeatures",
                "textures/entity/elytra_" + armorItem.m_40401_().m_6082_() + ".png");
        // The push and pop keep the 0.125 shift along z local to this draw, so later layers are
        // not moved by it.
        pPoseStack.m_85836_();
        pPoseStack.m_252880_(0.0F, 0.0F, 0.125F);
        // Copies the parent model's state into the elytra model before its angles are set from the
        // entity's movement.
        this.m_117386_().m_102624_(this.elytraModel);
        this.elytraModel.m_6973_(pLivingEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
        // Passing the elytra stack's foil state draws an enchantment glint over the armour texture
        // when the elytra has one.
        VertexConsumer vertexconsumer = ItemRenderer.m_115184_(pBuffer, RenderType.m_110431_(texture), false, stack.m_41790_());
        // Drawn with the sampled light, no hurt overlay and white, fully opaque colour, so the
        // texture shows unchanged.
        this.elytraModel.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        pPoseStack.m_85849_();
    }
}
