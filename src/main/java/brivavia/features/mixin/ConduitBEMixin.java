/*
 * After a conduit's own effect step, gives the MobEffects.f_19592_ effect for 260 ticks at
 * amplifier 0 to players in range who satisfy m_20070_ and pass TotemItem.hasTotemCurrent for
 * TOTEM_BEACON. The range grows with the number of frame positions the conduit passes in.
 */
package brivavia.features.mixin;

import java.util.List;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.totems.TotemItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ConduitBlockEntity;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ConduitBlockEntity.class)
public class ConduitBEMixin {
    @Inject(method = "applyEffects", at = @At(value = "TAIL"))
    private static void applyEffects(Level pLevel, BlockPos pPos, List<BlockPos> pPositions, CallbackInfo ci) {
        int frames = pPositions.size();
        // Integer division counts whole groups of seven: 42 frames give 6 * 40 = 240, 20 give 80,
        // and fewer than 7 give 0.
        int range = frames / 7 * 40;
        int x = pPos.m_123341_();
        int y = pPos.m_123342_();
        int z = pPos.m_123343_();
        AABB aabb = (new AABB(x, y, z, x + 1, y + 1, z + 1)).m_82400_(range).m_82363_(0.0D, pLevel.m_141928_(), 0.0D);
        List<Player> list = pLevel.m_45976_(Player.class, aabb);
        if (!list.isEmpty()) {
            for(Player player : list) {
                // The box only narrows the search; m_123314_ then applies range to each player's
                // block position before the other two checks.
                if (pPos.m_123314_(player.m_20183_(), range) && player.m_20070_() && TotemItem.hasTotemCurrent(player, ModItems.TOTEM_BEACON.get())) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19592_, 260, 0, true, true));
                }
            }
        }
    }
}
