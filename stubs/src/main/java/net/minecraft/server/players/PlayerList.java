// Stand-in for Minecraft's PlayerList: the server players found in the server's levels.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;
    public PlayerList(MinecraftServer server) { this.server = server; }
    /**
     * A fresh list per call; Minecraft returns its live player list.
     */
    public List<ServerPlayer> m_11314_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerLevel level : server.levels) out.addAll(level.m_6907_());
        return out;
    }
}
