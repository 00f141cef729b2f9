/*
 * Draws the advanced bucket item from its stored specs. It first picks a base item: by default one
 * derived from the stored fluid, replaced by one fixed item when a drink other than "Empty" is
 * stored, and by another when the stored block differs from a fixed block constant. In the GUI,
 * GROUND and FIXED contexts it paints two flat quads: the base item's particle sprite, then the
 * mod's advanced_bucket texture. In every other context it renders the base item's baked model and
 * then the elytra module's model, through getModel and addModel.
 */
package brivavia.features.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import brivavia.features.item.ModItems;
import brivavia.features.util.AdvancedItemUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.model.data.ModelData;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix4f;

public class ModBucketRenderer extends BlockEntityWithoutLevelRenderer {

    public ModBucketRenderer() {
        // The parent constructor takes two client-wide objects, so both are fetched from the
        // Minecraft singleton when the renderer is created.
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    /**
     * The base item is chosen by precedence: the block check runs last, so a stack with both a
     * drink and a non-default block shows the block-case item.
     */
    @Override
    public void m_108829_(@NotNull ItemStack stack, @NotNull ItemDisplayContext context, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int light, int overlay) {


        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();

        Fluid fluid = AdvancedItemUtil.getSpecsFluidStack(stack).getFluid();

        ItemStack base = new ItemStack(fluid.m_6859_());
        // Only the 3D path uses this stack; the flat path never draws the module.
        ItemStack moduleStack = new ItemStack(ModItems.ELYTRA_MODULE.get());

        // The drink is compared as a string, so any value except the exact literal "Empty" swaps
        // the base item.
        if (!AdvancedItemUtil.getSpecsDrink(stack).equals("Empty")) {
            base = new ItemStack(Items.f_42455_);
        }

        // The block is compared by identity against one fixed constant; any other block overrides
        // both the fluid and drink choices.
        if (AdvancedItemUtil.getSpecsBlock(stack) != Blocks.f_50016_) {
            base = new ItemStack(Items.f_151055_);
        }

        ResourceLocation toploc = ResourceLocation.fromNamespaceAndPath("functionalfeatures", "item/advanced_bucket");

        // The top texture is looked up by location in the atlas named by TextureAtlas.f_118259_,
        // the same atlas the quad render type binds later.
        TextureAtlasSprite topsprite = Minecraft.m_91087_().m_91258_(TextureAtlas.f_118259_).apply(toploc);

        // The base sprite is the particle icon of the base item's baked model, resolved with no
        // level, no entity and seed 0.
        TextureAtlasSprite basesprite = itemRenderer.m_174264_(base, null, null, 0)
                .getParticleIcon(ModelData.EMPTY);

        boolean gui = switch (context) {
            case GUI, GROUND, FIXED -> true; // Use bucket's texture for GUI display
            default -> false; // Use bucket model as-is
        };

        if (gui) {
            // Both quads sit in the same plane at z 0, and the top sprite is submitted second so
            // it layers over the base sprite.
            renderSpriteAsQuad(poseStack, buffer, basesprite, light, overlay);
            renderSpriteAsQuad(poseStack, buffer, topsprite, light, overlay);
        } else {
            // Each addModel call pushes and pops its own pose, so the module model is placed with
            // the same centered transform as the base.
            addModel(getModel(base), base, poseStack, context, buffer, light, overlay);
            addModel(getModel(moduleStack), moduleStack, poseStack, context, buffer, light, overlay);
        }
    }

    // Get the baked model for a given ItemStack
    public BakedModel getModel(ItemStack stack) {
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();


        // Retrieve the base model
        return itemRenderer.m_174264_(stack, null, null, 0);
    }

    // Render the baked model of the item into the scene
    public void addModel(BakedModel model, ItemStack stack, PoseStack poseStack, ItemDisplayContext context,
                         MultiBufferSource buffer, int light, int overlay) {
        ItemRenderer itemRenderer = Minecraft.m_91087_().m_91291_();

        // Render the baked model
        poseStack.m_85836_();
        // Shifting by half a unit on every axis places the model around the middle of the item
        // space; the pop below undoes it before the next model.
        poseStack.m_252880_(0.5f, 0.5f, 0.5f); // Center the model
        // The false argument is the left-hand flag, and the baked model passed in is used instead
        // of one looked up again from the stack.
        itemRenderer.m_115143_(stack, context, false, poseStack, buffer, light, overlay, model);
        poseStack.m_85849_();
    }

    /**
     * Emits one opaque white quad covering the unit square from (0,0,0) to (1,1,0) in the current
     * pose, textured with the sprite's full UV bounds.
     */
    public static void renderSpriteAsQuad(PoseStack poseStack, MultiBufferSource buffer,
                                          TextureAtlasSprite sprite, int light, int overlay) {
        poseStack.m_85836_();

        // The render type is built for the atlas texture, so the sprite's UVs index into that
        // atlas.
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110497_(TextureAtlas.f_118259_));

        // The matrix is read after the push, so vertex positions follow whatever transform the
        // caller has already applied.
        Matrix4f matrix = poseStack.m_85850_().m_252922_();

        // Get sprite UV coordinates
        float u0 = sprite.m_118409_();
        // Atlas v grows downward, so v1 goes on the bottom vertices and v0 on the top ones to keep
        // the sprite upright.
        float u1 = sprite.m_118410_();
        float v0 = sprite.m_118411_();
        float v1 = sprite.m_118412_();

        // Define quad positions (a unit square in item space)
        consumer.m_252986_(matrix, 0.0f, 0.0f, 0.0f)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u0, v1) // Bottom-left
                .m_86008_(overlay)
                .m_85969_(light)
                .m_5752_();

        // Vertices run bottom-left, bottom-right, top-right, top-left, a counter-clockwise order
        // when seen from +z.
        consumer.m_252986_(matrix, 1.0f, 0.0f, 0.0f)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u1, v1) // Bottom-right
                .m_86008_(overlay)
                .m_85969_(light)
                .m_5752_();

        consumer.m_252986_(matrix, 1.0f, 1.0f, 0.0f)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u1, v0) // Top-right
                .m_86008_(overlay)
                .m_85969_(light)
                .m_5752_();

        consumer.m_252986_(matrix, 0.0f, 1.0f, 0.0f)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u0, v0) // Top-left
                .m_86008_(overlay)
                .m_85969_(light)
                .m_5752_();

        // Popping restores the caller's pose, so two calls in a row draw at the same place.
        poseStack.m_85849_();
    }
}
