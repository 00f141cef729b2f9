/*
 * Contract for tiered items that hold a volume, read as a two-element array of current and maximum
 * from AdvancedItemUtil. Implementations supply the transfer, consume, fill and empty logic. The
 * defaults derive fullness and a bar width from that same array and play a transfer sound.
 */
package brivavia.features.item.custom;

import javax.annotation.Nullable;

import brivavia.features.util.AdvancedItemUtil;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public interface TieredVolumeItem extends TieredUpgradableItem {

    boolean transfer(boolean pOnOther, ItemStack pStack, ItemStack pOther, Slot pSlot, Player pPlayer, @Nullable SlotAccess pAccess);

    void transferSound(Player pPlayer);

    default void transferSound(Player pPlayer, SoundEvent pSound) {
        // The sound plays only when this level flag is true; otherwise the call does nothing.
        if (pPlayer.m_9236_().f_46443_) {
            pPlayer.m_9236_().m_5594_(pPlayer, pPlayer.m_20183_(), pSound, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    ItemStack getConsume(ItemStack pStack, @Nullable Player pPlayer);

    ItemStack getFill(ItemStack pStack, @Nullable Player pPlayer);

    boolean getEmpty(ItemStack pStack);

    default boolean getFull(ItemStack pStack) {
        int volume = AdvancedItemUtil.getSpecsVolume(pStack)[0];
        int max = AdvancedItemUtil.getSpecsVolume(pStack)[1];
        // Any volume at or above the maximum counts as full, so an overfilled stack is still full.
        return volume >= max;
    }

    default int getBarVolume(ItemStack pStack) {
        // Integer math, multiplied before dividing: volume 0 of 100 gives 1, 50 of 100 gives 1 +
        // 600 / 100 = 7, and anything at or past the maximum is clamped to 13. A maximum of 0
        // throws ArithmeticException.
        return Math.min(1 + 12 * AdvancedItemUtil.getSpecsVolume(pStack)[0] / AdvancedItemUtil.getSpecsVolume(pStack)[1], 13);
    }

    int DEFAULT_BAR_COLOR = Mth.m_14159_(0.64F, 0.88F, 0.44F);
}
