// Stand-in for Minecraft's MinecraftServer: its levels, players and loot data; the members this mod calls.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.loot.LootDataManager;

public class MinecraftServer {
    /**
     * Levels form a plain list that each ServerLevel adds itself to, while Minecraft keys its
     * levels by dimension.
     */
    public final List<ServerLevel> levels = new ArrayList<>();
    private final LootDataManager lootData = new LootDataManager();
    private final PlayerList playerList = new PlayerList(this);
    private final RegistryAccess registryAccess = new RegistryAccess();
    public RegistryAccess m_206579_() { return registryAccess; }
    public LootDataManager m_278653_() { return lootData; }
    public PlayerList m_6846_() { return playerList; }
}
