// Stand-in for Minecraft's ModelPart: a baked model part, here only the layer it was baked for.
package net.minecraft.client.model.geom;

public class ModelPart {
    private final ModelLayerLocation layer;
    public ModelPart(ModelLayerLocation layer) { this.layer = layer; }
    // Host part: the layer this part was baked from.
    public ModelLayerLocation getLayer() { return layer; }
}
