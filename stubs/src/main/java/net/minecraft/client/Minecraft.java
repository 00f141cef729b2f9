// Stand-in for Minecraft's Minecraft: the client singleton holding the player, level, screen, options, HUD, window and renderers.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_;
    public Level f_91073_;
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public final Gui f_91065_ = new Gui();
    /**
     * A fixed handle of 1; no GLFW window exists behind it.
     */
    private final Window window = new Window(1L);
    private final Map<ResourceLocation, TextureAtlas> atlases = new LinkedHashMap<>();
    private final ItemRenderer itemRenderer = new ItemRenderer(getAtlas(TextureAtlas.f_118259_));
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(itemRenderer);
    // Host part: item tints and the player renderers by skin ("default", "slim").
    public final ItemColors itemColors = new ItemColors();
    public final Map<String, PlayerRenderer> playerRenderers = new LinkedHashMap<>();

    private Minecraft() {
        playerRenderers.put("default", new PlayerRenderer(entityModels, false));
        playerRenderers.put("slim", new PlayerRenderer(entityModels, true));
    }
    public static Minecraft m_91087_() { return INSTANCE; }
    public Window m_91268_() { return window; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public EntityModelSet m_167973_() { return entityModels; }
    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderDispatcher; }
    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) { return getAtlas(atlas)::getSprite; }
    // Host part: set the client player, level and open screen as the game does when joining a world or opening a screen.
    public TextureAtlas getAtlas(ResourceLocation location) { return atlases.computeIfAbsent(location, TextureAtlas::new); }
    public void setPlayer(Player player) { this.f_91074_ = player; }
    public void setLevel(Level level) { this.f_91073_ = level; }
    /**
     * Only assigns; Minecraft's setScreen also calls removed() on the old screen and initialises
     * the new one.
     */
    public void setScreen(Screen screen) { this.f_91080_ = screen; }
    // Host part: the FOV modifier the renderer asks for, posted for the player as ComputeFovModifierEvent.
    public float computeFovModifier(float modifier) { ComputeFovModifierEvent e = new ComputeFovModifierEvent(f_91074_, modifier); MinecraftForge.EVENT_BUS.post(e); return e.getNewFovModifier(); }
}
