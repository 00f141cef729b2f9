/*
 * Carries one text message from server to client, where it is styled white and passed with the
 * flag true to the client's GUI on the main game thread.
 */
package brivavia.features.networking.packet;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.network.NetworkEvent;

public class CannotApplyS2CPacket {
    private final String text;

    public CannotApplyS2CPacket(String text) {
        this.text = text;
    }
    /**
     * Decoding constructor; it reads the single string back in the order toBytes wrote it, since
     * the buffer holds nothing else.
     */
    public CannotApplyS2CPacket(FriendlyByteBuf buf) {
        this.text = buf.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(text);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // enqueueWork moves the display onto the main game thread, because the handler itself runs
        // on the network thread and touching client state from there could race.
        context.enqueueWork(() -> {
            Component component = Component.m_237113_(text)
                    .m_130940_(ChatFormatting.WHITE);
            Minecraft.m_91087_().f_91065_.m_93063_(component, true);
        });

        return true;
    }

}
