// Stand-in for Minecraft's EntityModelSet: bakes model parts by layer, each layer once.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

public class EntityModelSet {
    private final Map<ModelLayerLocation, ModelPart> baked = new HashMap<>();
    /**
     * Any layer bakes here, one shared part per layer; the game throws for an unknown layer.
     */
    public ModelPart m_171103_(ModelLayerLocation layer) { return baked.computeIfAbsent(layer, ModelPart::new); }
}
