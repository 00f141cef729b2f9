/*
 * After a beacon's own effect step, gives the primary effect to players who pass
 * TotemItem.hasTotemCurrent for TOTEM_BEACON. The range is 2.5 times (levels * 10 + 10) blocks,
 * and the amplifier gets a bonus from level 4. Qualifying players are gathered in one pass, so the
 * secondary effect, when it exists and differs, goes only to them.
 */
package brivavia.features.mixin;

import java.util.ArrayList;
import java.util.List;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.totems.TotemItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BeaconBlockEntity.class)
public class BeaconBEMixin {
    @Inject(method = "applyEffects", at = @At(value = "TAIL"))
    private static void applyEffects(Level pLevel, BlockPos pPos, int pLevels, MobEffect pPrimary, MobEffect pSecondary, CallbackInfo ci) {
        // Nothing runs when f_46443_ is set or there is no primary effect.
        if (!pLevel.f_46443_ && pPrimary != null) {
            // Level 4 gives (40 + 10) * 2.5 = 125 blocks; level 1 gives 50.
            double range = (pLevels * 10 + 10) * 2.5D;
            int amplifier = 0;
            // At level 4 with matching effects the amplifier is 1, and the bonus below raises it
            // to 2. With differing effects the primary gets 1 and the secondary 0; below level 4
            // both stay 0.
            if (pLevels >= 4 && pPrimary == pSecondary) {
                amplifier = 1;
            }

            // Level 4 gives (9 + 8) * 20 = 340 ticks.
            int duration = (9 + pLevels * 2) * 20;
            AABB aabb = (new AABB(pPos)).m_82400_(range).m_82363_(0.0D, pLevel.m_141928_(), 0.0D);
            List<Player> list = pLevel.m_45976_(Player.class, aabb);
            List<Player> holders = new ArrayList<>();
            for(Player player : list) {
                if(TotemItem.hasTotemCurrent(player, ModItems.TOTEM_BEACON.get())) {
                    int bonus = pLevels >= 4 ? 1 : 0;
                    player.m_7292_(new MobEffectInstance(pPrimary, duration, amplifier + bonus, true, true));

                    holders.add(player);
                }
            }
            if (pLevels >= 4 && pPrimary != pSecondary && pSecondary != null) {
                for(Player holder : holders) {
                    holder.m_7292_(new MobEffectInstance(pSecondary, duration, 0, true, true));
                }
            }

        }
    }

}
