package brivavia.features.networking.packet;

import java.util.function.Supplier;

import brivavia.features.util.Tweaks;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client-to-server request for an elytra firework boost; it carries no payload.
 */
public class BoostC2SPacket {

    public BoostC2SPacket() {
    }
    /**
     * Reads nothing, matching toBytes, which writes nothing.
     */
    public BoostC2SPacket(FriendlyByteBuf buf) {
    }

    public void toBytes(FriendlyByteBuf buf) {
    }

    /**
     * Returns true so the message counts as handled. The sender is only read inside the queued
     * work.
     */
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // Queued onto the server thread, where the rocket is spawned.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            assert player != null;
            Tweaks.ElytraBoost(player);
        });
        return true;
    }
}
