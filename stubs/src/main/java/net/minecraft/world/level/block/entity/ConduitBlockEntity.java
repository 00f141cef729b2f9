// Stand-in for Minecraft's ConduitBlockEntity: the effect step the mod's mixin extends, run by the tick.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ConduitBlockEntity extends BlockEntity {
    public final List<BlockPos> effectBlocks = new ArrayList<>();
    public static final BlockEntityType<ConduitBlockEntity> TYPE = new BlockEntityType<>(ConduitBlockEntity::new, java.util.Set.of());
    public ConduitBlockEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ConduitBlockEntity conduit) {
        // Unlike Minecraft, this never rescans the frame or hunts hostile mobs, and only applies
        // effects when 16 or more frame blocks are already listed.
        if (level.m_46467_() % 40L == 0L && conduit.effectBlocks.size() >= 16) m_155443_(level, pos, conduit.effectBlocks);
    }

    private static void m_155443_(Level level, BlockPos pos, List<BlockPos> frame) {
        int range = frame.size() / 7 * 16;
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        AABB box = new AABB(x, y, z, x + 1, y + 1, z + 1).m_82400_(range).m_82363_(0.0D, level.m_141928_(), 0.0D);
        for (Player p : level.m_45976_(Player.class, box))
            if (pos.m_123314_(p.m_20183_(), range) && p.m_20070_()) p.m_7292_(new MobEffectInstance(MobEffects.f_19592_, 260, 0, true, true));
    }
}
