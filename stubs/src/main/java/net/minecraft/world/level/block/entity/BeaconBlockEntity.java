// Stand-in for Minecraft's BeaconBlockEntity: the effect step the mod's mixin extends, run by the tick.
package net.minecraft.world.level.block.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class BeaconBlockEntity extends BlockEntity {
    public int levels;
    public MobEffect primaryPower, secondaryPower;
    public static final BlockEntityType<BeaconBlockEntity> TYPE = new BlockEntityType<>(BeaconBlockEntity::new, java.util.Set.of());
    public BeaconBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }

    /**
     * Unlike the game, this tick neither rebuilds the beam nor recounts pyramid levels nor plays
     * sounds; every 80 game ticks it applies effects from the fields as set.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, BeaconBlockEntity beacon) {
        if (level.m_46467_() % 80L == 0L && beacon.levels > 0) m_155097_(level, pos, beacon.levels, beacon.primaryPower, beacon.secondaryPower);
    }

    private static void m_155097_(Level level, BlockPos pos, int levels, MobEffect primary, MobEffect secondary) {
        if (!level.f_46443_ && primary != null) {
            double range = levels * 10 + 10;
            int amplifier = levels >= 4 && primary == secondary ? 1 : 0;
            int duration = (9 + levels * 2) * 20;
            AABB box = new AABB(pos).m_82400_(range).m_82363_(0.0D, level.m_141928_(), 0.0D);
            List<Player> players = level.m_45976_(Player.class, box);
            for (Player p : players) p.m_7292_(new MobEffectInstance(primary, duration, amplifier, true, true));
            if (levels >= 4 && primary != secondary && secondary != null)
                for (Player p : players) p.m_7292_(new MobEffectInstance(secondary, duration, 0, true, true));
        }
    }
}
