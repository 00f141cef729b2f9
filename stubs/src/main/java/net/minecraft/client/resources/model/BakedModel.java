// Stand-in for Minecraft's BakedModel: only the Forge particle-icon query the mod calls.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraftforge.client.model.data.ModelData;

public interface BakedModel {
    TextureAtlasSprite getParticleIcon(ModelData data);
}
