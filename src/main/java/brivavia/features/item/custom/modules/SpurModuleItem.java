/*
 * Boosts a horse that the player rides when the module is activated. Activate reads the horse's
 * inventory through HorseAccessorMixin and stretches the effect duration by the Gallop level on
 * the stack in slot 2. When that stack is a HorseshoeItem, it also raises the amplifier and wears
 * the stack. It then applies the effect and launches the horse along its current heading.
 * getCooldown waives the cooldown when m_20202_ gives null, and CanApply limits the module to boot
 * items.
 */
package brivavia.features.item.custom.modules;

import brivavia.features.item.custom.HorseshoeItem;
import brivavia.features.item.enchantments.ModEnchantments;
import brivavia.features.mixin.HorseAccessorMixin;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.Tags;

public class SpurModuleItem extends ModuleItem{

    /**
     * Base effect length and level, copied into locals on each activation so that horseshoe
     * bonuses are never stored back into the item.
     */
    private final int duration;
    private final int amplifier;

    public SpurModuleItem(int duration, int amplifier, int cooldown, Item.Properties properties) {
        super("Spurs", true, false, false, cooldown, 1, properties);
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public boolean Activate(Player player, ItemStack itemstack, Integer slot, Container inventory) {
        Entity entity = player.m_20202_();
        if (entity != null && entity instanceof AbstractHorse) {
            int duration = this.duration;
            int amplifier = this.amplifier;
            AbstractHorse horse = (AbstractHorse) entity;
            SimpleContainer horseinventory = ((HorseAccessorMixin)horse).getInventory();
            // Slot 2 holds the horseshoe
            ItemStack horsestack = horseinventory.m_8020_(2);

            // Each Gallop level adds 50 to the duration, so level 2 on a base of 100 gives 200.
            if (horsestack.getAllEnchantments().containsKey(ModEnchantments.GALLOP.get())) {
                duration += horsestack.getAllEnchantments().get(ModEnchantments.GALLOP.get()) * 50;
            }
            if (horsestack.m_41720_() instanceof HorseshoeItem) {
                HorseshoeItem shoe = (HorseshoeItem)horsestack.m_41720_();
                // The shoe adds its speed level plus one, so a base of 0 with getLevelSpeed() of 1
                // gives amplifier 2.
                amplifier += shoe.getLevelSpeed()+1;
                // When m_220157_ returns true the stack loses one item, and the stack is written
                // back to slot 2 either way.
                if (horsestack.m_220157_(1, RandomSource.m_216327_(), null)) {
                    horsestack.m_41774_(1);
                }
                horseinventory.m_6836_(2, horsestack);
            }
            horse.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, amplifier, false, false));
            Vec3 velocity = horse.m_20184_();
            // The direction is kept and the speed replaced: the normalised velocity is scaled by
            // 3.0 plus half the amplifier, so amplifier 2 gives length 4.0 and amplifier 3 gives
            // 4.5.
            velocity = velocity.m_82541_();
            horse.m_20256_(velocity.m_82490_(3.0 + (amplifier/2.0)));
            return true;
        }
        return false;
    }

    @Override
    public int getCooldown(Player player, ItemStack stack) {
        // Only a null from m_20202_ skips the cooldown; riding an entity that is not an
        // AbstractHorse still returns the full cooldown even though Activate returns false.
        if (player.m_20202_() == null) {
            return 0;
        }
        else
            return super.getCooldown(player, stack);
    }

    @Override
    public SoundEvent getActivateSound(ItemStack itemstack) {
        return SoundEvents.f_11972_;
    }

    @Override
    public SoundEvent getFailSound(ItemStack itemstack) {
        return SoundEvents.f_11978_;
    }

    @Override
    public boolean CanApply(ItemStack itemstack, ItemStack modstack) {
        // Only the target stack's boots tag decides; modstack is ignored.
        return itemstack.m_204117_(Tags.Items.ARMORS_BOOTS);
    }
}
