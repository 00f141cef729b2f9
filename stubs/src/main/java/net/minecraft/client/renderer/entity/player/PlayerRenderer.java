// Stand-in for Minecraft's PlayerRenderer: the player model and the layers added to it; drawing runs each layer.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class PlayerRenderer implements RenderLayerParent<Player, PlayerModel<Player>> {
    private final PlayerModel<Player> model;
    // Host part: the layers added, in order.
    public final List<RenderLayer<Player, PlayerModel<Player>>> layers = new ArrayList<>();
    /**
     * Adds no layers; the game's constructor adds armour, held item, elytra and other layers.
     */
    public PlayerRenderer(EntityModelSet models, boolean slim) {
        this.model = new PlayerModel<>(models.m_171103_(new ModelLayerLocation(new ResourceLocation("minecraft", slim ? "player_slim" : "player"), "main")), slim);
    }
    @Override public PlayerModel<Player> m_7200_() { return model; }
    public boolean m_115326_(RenderLayer<Player, PlayerModel<Player>> layer) { return layers.add(layer); }
    // Host part: draws the player as the game would each frame: every layer in turn.
    public void render(Player player, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        for (RenderLayer<Player, PlayerModel<Player>> layer : layers) layer.m_6494_(poseStack, buffer, light, player, 0f, 0f, partialTicks, partialTicks, 0f, 0f);
    }
}
