// Stand-in for Minecraft's GuiGraphics: draws nothing, records blits and entity drawings in public lists.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { }
    public record EntityDraw(int x, int y, int scale, float lookX, float lookY, LivingEntity entity) { }
    public final List<Blit> blits = new ArrayList<>();
    public final List<EntityDraw> entities = new ArrayList<>();
    /**
     * Only records the call; Minecraft's blit draws the region, assuming a 256×256 texture.
     */
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { blits.add(new Blit(texture, x, y, u, v, width, height)); }
}
