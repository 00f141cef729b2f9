/*
 * Sent from server to client to report a module's outcome. It carries the module's stack, a second
 * stack and a fail flag. On the client main thread it hands the second stack and the flag to that
 * module item's ModuleResults, and does nothing when the first stack's item is not a ModuleItem.
 */
package brivavia.features.networking.packet;

import java.util.function.Supplier;

import brivavia.features.item.custom.modules.ModuleItem;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class ModuleResultS2CPacket {
    private final ItemStack moduleItem;
    private final ItemStack stack;
    private final boolean fail;
    public ModuleResultS2CPacket(ItemStack moduleItem, ItemStack stack, boolean fail) {
        this.moduleItem = moduleItem;
        this.stack = stack;
        this.fail = fail;
    }
    /**
     * Reads the two stacks and the flag in the exact order toBytes writes them; swapping
     * moduleItem and stack would put the wrong stack through the instanceof check.
     */
    public ModuleResultS2CPacket(FriendlyByteBuf buf) {
        this.moduleItem = buf.m_130267_();
        this.stack = buf.m_130267_();
        this.fail = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130055_(moduleItem);
        buf.m_130055_(stack);
        buf.writeBoolean(fail);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // The pattern variable binds the item as a ModuleItem only when the check passes.
            if (moduleItem.m_41720_() instanceof ModuleItem module) {
                module.ModuleResults(this.stack, fail);
            }
        });
        return true;
    }
}
