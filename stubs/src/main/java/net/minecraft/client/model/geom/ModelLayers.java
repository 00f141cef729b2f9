// Stand-in for Minecraft's ModelLayers: the model layers the mod names.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171157_ = new ModelLayerLocation(new ResourceLocation("minecraft", "elytra"), "main");
}
