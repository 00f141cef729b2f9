// Stand-in for Minecraft's ItemRenderer: item models (the item's sprite in the block atlas) and item drawing, recorded in a public list.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemRenderer {
    public record Rendered(ItemStack stack, ItemDisplayContext context, BakedModel model) { }
    // Host part: every item drawn, in order (a copy of the stack).
    public final List<Rendered> rendered = new ArrayList<>();
    private final TextureAtlas blockAtlas;
    private final Map<Item, BakedModel> models = new HashMap<>();
    public ItemRenderer(TextureAtlas blockAtlas) { this.blockAtlas = blockAtlas; }
    /**
     * Gives each item, once, a model whose particle icon is the block-atlas sprite item/<path>;
     * level, entity and seed are ignored, unlike Minecraft, where overrides can pick another
     * model.
     */
    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        return models.computeIfAbsent(stack.m_41720_(), item -> {
            String[] id = String.valueOf(ForgeRegistries.ITEMS.getKey(item)).split(":", 2);
            var sprite = blockAtlas.getSprite(new ResourceLocation(id[0], "item/" + id[id.length - 1]));
            return data -> sprite;
        });
    }
    public void m_115143_(ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int light, int overlay, BakedModel model) { rendered.add(new Rendered(stack.m_41777_(), context, model)); }
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        if (!stack.m_41619_()) m_115143_(stack, context, false, poseStack, buffer, light, overlay, m_174264_(stack, level, null, seed));
    }
    /**
     * Ignores foil and noEntity, so no glint is layered on, unlike Minecraft.
     */
    public static VertexConsumer m_115184_(MultiBufferSource buffer, RenderType type, boolean noEntity, boolean foil) { return buffer.m_6299_(type); }
}
