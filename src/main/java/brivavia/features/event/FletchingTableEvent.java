/*
 * Handles block right-click events on the game bus. A fletching-table hit is consumed on both
 * logical sides, but the menu is opened only from the server side, which makes the client open its
 * own side.
 */
package brivavia.features.event;

import brivavia.features.util.Tweaks;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;

/**
 * Right-clicking a vanilla fletching table opens the fletching menu on the server, in place of the
 * block's own use and the held item's.
 */
@Mod.EventBusSubscriber(modid = "functionalfeatures")
public class FletchingTableEvent {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        BlockState state = event.getLevel().m_8055_(event.getPos());
        if (state.m_60713_(Blocks.f_50622_)) {
            // Only the server opens the menu; NetworkHooks sends the position along so the client
            // can build its copy of the menu.
            if (event.getEntity() instanceof ServerPlayer player) {
                NetworkHooks.openScreen(player, Tweaks.getFletchingMenuProvider(state, event.getLevel(), event.getPos()), event.getPos());
            }
            // Gives success on the client so the hand swings, and consume on the server.
            event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().f_46443_));
            // Cancelling stops both the block's own use and the held item's use for this click.
            event.setCanceled(true);
        }
    }
}
