/*
 * Sent from client to server to trigger a module for the sending player. With forceSlot set, the
 * server activates the module in the given slot of the player's inventory; otherwise it uses the
 * slot-free activation. The boolean and the int are written and read in the same order, so the
 * decoding constructor and toBytes must change together.
 */
package brivavia.features.networking.packet;

import java.util.function.Supplier;

import brivavia.features.util.ModuleUtil;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ModuleC2SPacket {
    private final boolean forceSlot;
    /**
     * Only read by the server when forceSlot is true; otherwise it is still sent but ignored.
     */
    private final int slot;

    public ModuleC2SPacket(boolean forceSlot, int slot) {
        this.forceSlot = forceSlot;
        this.slot = slot;
    }
    public ModuleC2SPacket(FriendlyByteBuf buf) {
        this.forceSlot = buf.readBoolean();
        this.slot = buf.readInt();
    }
    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(forceSlot);
        buf.writeInt(slot);
    }
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // getSender is only non-null for packets that came from a client, and this assert only
            // runs when assertions are enabled.
            assert player != null;
            if (forceSlot) {
                ModuleUtil.activateInventory(player, player.m_150109_(), slot);
            } else {
                ModuleUtil.activateInstance(player);
            }
        });
        return true;
    }

}
