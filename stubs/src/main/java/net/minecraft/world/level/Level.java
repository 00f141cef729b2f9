// Stand-in for Minecraft's Level: the members this mod calls, holding block states, block entities and entities.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level implements LevelAccessor {
    public record LevelEvent(Player player, int type, BlockPos pos, int data) {}
    public record Sound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record Particle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz, int count) {}
    public record GameEventRecord(GameEvent event, Vec3 pos, Entity source, BlockState state) {}
    public record BlockUpdate(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final DimensionType dimensionType;
    private final GameRules gameRules = new GameRules();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<LevelEvent> levelEvents = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<GameEventRecord> gameEvents = new ArrayList<>();
    public final List<BlockUpdate> blockUpdates = new ArrayList<>();
    public long gameTime;
    private final Deque<Runnable> neighborUpdates = new ArrayDeque<>();
    private boolean updatingNeighbors;

    public Level(boolean clientSide, DimensionType dimensionType) { this.f_46443_ = clientSide; this.dimensionType = dimensionType; }
    public Level(boolean clientSide, boolean ultraWarm) { this(clientSide, new DimensionType(ultraWarm)); }

    public boolean m_5776_() { return f_46443_; }
    public DimensionType m_6042_() { return dimensionType; }
    public RandomSource m_213780_() { return f_46441_; }
    public GameRules m_46469_() { return gameRules; }
    public MinecraftServer m_7654_() { return null; }
    public RegistryAccess m_9598_() { return registryAccess; }
    /**
     * Fixed at 384 for every dimension; Minecraft reads the height from the dimension type.
     */
    public int m_141928_() { return 384; }
    public long m_46467_() { return gameTime; }
    public boolean m_7966_(Player player, BlockPos pos) { return true; }

    private static BlockPos key(BlockPos p) { return new BlockPos(p.m_123341_(), p.m_123342_(), p.m_123343_()); }
    /**
     * Positions with no stored state read as air at any height; Minecraft gives void air outside
     * the build height.
     */
    public BlockState m_8055_(BlockPos pos) { BlockState s = blocks.get(pos); return s != null ? s : Blocks.f_50016_.m_49966_(); }
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public void removeBlockEntity(BlockPos pos) { BlockEntity be = blockEntities.remove(pos); if (be != null) be.invalidateCaps(); }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /**
     * Any height is accepted, the moving argument passed on is always false and neighbour shapes
     * are never updated; Minecraft refuses positions outside the build height, passes flag 64 as
     * moving and updates neighbour shapes unless flag 16 is set.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = key(pos);
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
        if (old.m_60734_() != state.m_60734_()) removeBlockEntity(pos);
        BlockEntity be = blockEntities.get(pos);
        if (be != null) be.setBlockState(state);
        else if (state.m_60734_() instanceof net.minecraft.world.level.block.BaseEntityBlock eb) {
            BlockEntity created = eb.m_142194_(pos, state);
            if (created != null) { created.setLevel(this); blockEntities.put(pos, created); created.onLoad(); }
        }
        if (!f_46443_) state.m_60734_().m_6807_(state, this, pos, old, false);
        if ((flags & 2) != 0) blockUpdates.add(new BlockUpdate(pos, old, state, flags));
        if ((flags & 1) != 0) m_46672_(pos, state.m_60734_());
        return true;
    }

    public void m_46672_(BlockPos pos, Block from) {
        // Neighbours run in Direction order with no depth limit; Minecraft updates west, east,
        // down, up, north, south and caps the chain.
        for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d);
            neighborUpdates.add(() -> { BlockState s = m_8055_(n); s.m_60734_().m_6861_(s, this, n, from, pos, false); });
        }
        if (updatingNeighbors) return;
        updatingNeighbors = true;
        try { while (!neighborUpdates.isEmpty()) neighborUpdates.poll().run(); } finally { updatingNeighbors = false; }
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        // The event data is 0 and the block always becomes air; Minecraft sends the state's id,
        // leaves its fluid in place and emits a block-destroy game event.
        m_46796_(2001, pos, 0);
        if (drop) Block.m_49892_(state, this, pos, m_7702_(pos));
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) { blockUpdates.add(new BlockUpdate(key(pos), oldState, newState, flags)); }

    public boolean m_7967_(Entity entity) {
        if (entity.m_9236_() != this) entity.m_284535_(this);
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(entities))
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }
    public List<Entity> m_45933_(Entity except, AABB box) { return m_6443_(Entity.class, box, e -> e != except); }

    public void m_46796_(int type, BlockPos pos, int data) { levelEvents.add(new LevelEvent(null, type, key(pos), data)); }
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch); }
    public void m_247517_(Player player, BlockPos pos, SoundEvent sound, SoundSource source) { m_5594_(player, pos, sound, source, 1.0F, 1.0F); }
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(new Sound(player, x, y, z, sound, source, volume, pitch)); }
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) { particles.add(new Particle(type, x, y, z, dx, dy, dz, 1)); }
    public void m_142346_(Entity entity, GameEvent event, BlockPos pos) { m_220407_(event, pos, GameEvent.Context.m_223717_(entity)); }
    public void m_220400_(Entity entity, GameEvent event, Vec3 pos) { gameEvents.add(new GameEventRecord(event, pos, entity, null)); }
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) { gameEvents.add(new GameEventRecord(event, new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), context.f_223711_(), context.f_223712_())); }

    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
        double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
        int x = (int) Math.floor(from.f_82479_), y = (int) Math.floor(from.f_82480_), z = (int) Math.floor(from.f_82481_);
        int sx = dx > 0 ? 1 : dx < 0 ? -1 : 0, sy = dy > 0 ? 1 : dy < 0 ? -1 : 0, sz = dz > 0 ? 1 : dz < 0 ? -1 : 0;
        double tdx = sx == 0 ? Double.MAX_VALUE : sx / dx, tdy = sy == 0 ? Double.MAX_VALUE : sy / dy, tdz = sz == 0 ? Double.MAX_VALUE : sz / dz;
        double tx = sx == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? 1 - (from.f_82479_ - x) : from.f_82479_ - x);
        double ty = sy == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? 1 - (from.f_82480_ - y) : from.f_82480_ - y);
        double tz = sz == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? 1 - (from.f_82481_ - z) : from.f_82481_ - z);
        Direction face = null; double t = 0;
        while (t <= 1.0) {
            BlockPos p = new BlockPos(x, y, z);
            BlockState s = m_8055_(p);
            // Blocks and fluids are hit as whole cubes where the ray enters the voxel; Minecraft
            // clips against their shapes.
            if (ctx.hitsBlock(s) || ctx.hitsFluid(s.m_60819_())) {
                Vec3 at = new Vec3(from.f_82479_ + dx * t, from.f_82480_ + dy * t, from.f_82481_ + dz * t);
                return new BlockHitResult(at, face != null ? face : facing(-dx, -dy, -dz), p, face == null);
            }
            if (tx < ty && tx < tz) { t = tx; tx += tdx; x += sx; face = sx > 0 ? Direction.WEST : Direction.EAST; }
            else if (ty < tz) { t = ty; ty += tdy; y += sy; face = sy > 0 ? Direction.DOWN : Direction.UP; }
            else { t = tz; tz += tdz; z += sz; face = sz > 0 ? Direction.NORTH : Direction.SOUTH; }
        }
        return BlockHitResult.m_82426_(to, facing(-dx, -dy, -dz), new BlockPos((int) Math.floor(to.f_82479_), (int) Math.floor(to.f_82480_), (int) Math.floor(to.f_82481_)));
    }

    private static Direction facing(double x, double y, double z) {
        double ax = Math.abs(x), ay = Math.abs(y), az = Math.abs(z);
        if (ax >= ay && ax >= az) return x > 0 ? Direction.EAST : Direction.WEST;
        if (ay >= az) return y > 0 ? Direction.UP : Direction.DOWN;
        return z > 0 ? Direction.SOUTH : Direction.NORTH;
    }
}
