// Stand-in for Forge's EntityRenderersEvent: block entity renderer registration and adding layers to the player renderers.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final BlockEntityRenderDispatcher dispatcher;
        public RegisterRenderers() { this(Minecraft.m_91087_().m_167982_()); }
        public RegisterRenderers(BlockEntityRenderDispatcher dispatcher) { this.dispatcher = dispatcher; }
        /**
         * Here the provider goes straight to the client's block entity render dispatcher, while
         * Forge records it with BlockEntityRenderers instead.
         */
        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) { dispatcher.register(type, provider); }
    }

    public static class AddLayers extends EntityRenderersEvent {
        private final Map<String, PlayerRenderer> skins; private final EntityModelSet models;
        public AddLayers() { this(Minecraft.m_91087_().playerRenderers, Minecraft.m_91087_().m_167973_()); }
        public AddLayers(Map<String, PlayerRenderer> skins, EntityModelSet models) { this.skins = skins; this.models = models; }
        public Set<String> getSkins() { return skins.keySet(); }
        public PlayerRenderer getSkin(String name) { return skins.get(name); }
        public EntityModelSet getEntityModels() { return models; }
    }
}
