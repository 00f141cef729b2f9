// Stand-in for Minecraft's TextureAtlas: sprites by name, each given its own cell of the atlas when first asked for.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    public static final ResourceLocation f_118259_ = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
    private static final int CELLS = 64;
    private final ResourceLocation location;
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new LinkedHashMap<>();
    public TextureAtlas(ResourceLocation location) { this.location = location; }
    // Host part: the atlas location and its sprites (a new name gets the next free cell of a 64 x 64 grid).
    public ResourceLocation location() { return location; }
    public TextureAtlasSprite getSprite(ResourceLocation name) {
        // An unknown name gets a new cell here; the game's atlas returns its missing sprite.
        return sprites.computeIfAbsent(name, n -> { int i = sprites.size(); float s = 1f / CELLS, u = (i % CELLS) * s, v = (i / CELLS % CELLS) * s; return new TextureAtlasSprite(n, u, u + s, v, v + s); });
    }
}
