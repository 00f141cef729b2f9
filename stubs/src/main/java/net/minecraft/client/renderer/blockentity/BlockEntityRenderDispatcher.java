// Stand-in for Minecraft's BlockEntityRenderDispatcher: the renderer providers registered per block entity type, and the renderers made from them.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private final ItemRenderer itemRenderer;
    private final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> providers = new HashMap<>();
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();
    public BlockEntityRenderDispatcher(ItemRenderer itemRenderer) { this.itemRenderer = itemRenderer; }
    // Host part: registration (from EntityRenderersEvent.RegisterRenderers) and lookup of the renderer for a type.
    public void register(BlockEntityType<?> type, BlockEntityRendererProvider<?> provider) { providers.put(type, provider); renderers.remove(type); }
    public BlockEntityRendererProvider<?> getProvider(BlockEntityType<?> type) { return providers.get(type); }
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityRenderer<T> getRenderer(BlockEntityType<? extends T> type) {
        BlockEntityRendererProvider<?> p = providers.get(type);
        if (p == null) return null;
        // Renderers are built lazily on first lookup here; the game builds them all when resources
        // reload.
        return (BlockEntityRenderer<T>) renderers.computeIfAbsent(type, t -> p.m_173570_(new BlockEntityRendererProvider.Context(itemRenderer)));
    }
}
