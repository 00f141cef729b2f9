// Stand-in for Mojang's RenderSystem: draws nothing, only remembers the last shader state set.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public final class RenderSystem {
    public static Supplier<ShaderInstance> shader;
    public static final float[] shaderColor = {1f, 1f, 1f, 1f};
    public static final ResourceLocation[] shaderTextures = new ResourceLocation[12];
    /**
     * Keeps the supplier uncalled, unlike Minecraft, which calls it and stores the resulting
     * shader.
     */
    public static void setShader(Supplier<ShaderInstance> s) { shader = s; }
    public static void setShaderColor(float r, float g, float b, float a) { shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a; }
    public static void setShaderTexture(int unit, ResourceLocation texture) { shaderTextures[unit] = texture; }
}
