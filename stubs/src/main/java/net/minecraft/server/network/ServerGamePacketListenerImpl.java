// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection, keeping the packets sent to that one client.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer f_9743_;
    public final List<Packet<?>> sent = new ArrayList<>();
    public ServerGamePacketListenerImpl(ServerPlayer player) { this.f_9743_ = player; }
    public void m_9829_(Packet<?> packet) { sent.add(packet); }
}
