// Stand-in for Minecraft's ServerPlayer: the members this mod calls.
package net.minecraft.server.level;

import java.util.OptionalInt;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_;
    private int containerCounter;

    // Host part: a player joining a server level (it is added to the level's entities), as a run makes one.
    public ServerPlayer(ServerLevel level) { super(level); this.f_8906_ = new ServerGamePacketListenerImpl(this); level.m_7967_(this); }

    public OptionalInt m_5893_(MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (f_36096_ != f_36095_) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
        if (menu == null) return OptionalInt.empty();
        // No open-screen packet goes to the client here, unlike Minecraft.
        f_36096_ = menu;
        return OptionalInt.of(containerCounter);
    }
    public void m_6915_() { f_36096_ = f_36095_; }
}
