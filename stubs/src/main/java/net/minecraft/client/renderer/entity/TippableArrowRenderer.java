// Stand-in for Minecraft's TippableArrowRenderer: the arrow's texture lookup; draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.Arrow;

public class TippableArrowRenderer {
    public ResourceLocation m_5478_(Arrow arrow) { return new ResourceLocation("minecraft", arrow.m_36889_() > 0 ? "textures/entity/projectiles/tipped_arrow.png" : "textures/entity/projectiles/arrow.png"); }
}
