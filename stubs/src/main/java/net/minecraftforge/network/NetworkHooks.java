// Stand-in for Forge's NetworkHooks: opens a menu for a server player, and the same window on the client with the block position as extra data.
package net.minecraftforge.network;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
        if (player.m_5893_(provider).isEmpty()) return;
        AbstractContainerMenu menu = player.f_36096_;
        // Opens the client screen directly in this JVM, where Forge sends a packet to the client
        // instead.
        MenuScreens.open(menu.m_6772_(), menu.f_38840_, provider.m_5446_(), new FriendlyByteBuf().writeBlockPos(pos));
    }
}
