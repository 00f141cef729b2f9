// Stand-in for Minecraft's ServerLevel: a server-side Level with its server; the members this mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public ServerLevel(MinecraftServer server, DimensionType dimensionType) { super(false, dimensionType); this.server = server; server.levels.add(this); }
    public ServerLevel(boolean ultraWarm) { this(new MinecraftServer(), new DimensionType(ultraWarm)); }
    public ServerLevel() { this(false); }
    @Override public MinecraftServer m_7654_() { return server; }
    @Override public RegistryAccess m_9598_() { return server.m_206579_(); }
    public List<ServerPlayer> m_6907_() { List<ServerPlayer> out = new ArrayList<>(); for (Entity e : entities) if (e instanceof ServerPlayer p && !e.m_213877_()) out.add(p); return out; }
    /**
     * Records the particle in the level's list and returns count, while Minecraft sends packets to
     * nearby players and returns how many received one.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, dx, dy, dz, count));
        return count;
    }
}
