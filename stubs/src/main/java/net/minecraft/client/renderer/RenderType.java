// Stand-in for Minecraft's RenderType: a named render type on a texture; draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    public static RenderType m_110497_(ResourceLocation texture) { return new RenderType("item_entity_translucent_cull", texture); }
    public static RenderType m_110431_(ResourceLocation texture) { return new RenderType("armor_cutout_no_cull", texture); }
}
