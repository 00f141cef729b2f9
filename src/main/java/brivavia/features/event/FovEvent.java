/*
 * Widens the field of view by 20% while the player rides a horse-type mount whose
 * MobEffects.f_19596_ effect has more than 3 ticks of duration left.
 */
package brivavia.features.event;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ComputeFovModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "functionalfeatures")
public class FovEvent {

    @SubscribeEvent
    public static void onFov(ComputeFovModifierEvent event) {

        Player player = event.getPlayer();

        Entity vehicle = player.m_20202_();

        if(vehicle instanceof AbstractHorse horse) {

            // The duration stays 0 when the mount has no such effect, which fails the check below.
            int duration = 0;
            MobEffectInstance instance = horse.m_21124_(MobEffects.f_19596_);
            if(instance != null) {
                duration = instance.m_19557_();
            }

            if(duration > 3) {
                // Multiplies the current modifier, so earlier changes are kept: 1.0 becomes 1.2,
                // and 1.1 becomes 1.32.
                event.setNewFovModifier((event.getFovModifier() * 1.2f));
            }
        }
        
    }
}
