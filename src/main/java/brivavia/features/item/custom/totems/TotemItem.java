/*
 * Base totem item: getTotemCurrent picks the held totem, checking Items.f_42747_ before tagged
 * totems and the main hand before the off hand, and Activate consumes one from the given stack.
 */
package brivavia.features.item.custom.totems;

import brivavia.features.util.ModTags;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class TotemItem extends Item {

    public TotemItem(Properties properties) {
        super(properties);
    }

    /**
     * With Items.f_42747_ in the off hand and a tagged totem in the main hand, the off hand wins
     * because the item check runs first; with neither held, ItemStack.f_41583_ is returned.
     */
    public static ItemStack getTotemCurrent(Player player) {
        ItemStack mainstack = player.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack offstack = player.m_21120_(InteractionHand.OFF_HAND);
        if (mainstack.m_150930_(Items.f_42747_))
            return mainstack;
        if (offstack.m_150930_(Items.f_42747_))
            return offstack;
        if (mainstack.m_204117_(ModTags.Items.TOTEMS))
            return mainstack;
        if (offstack.m_204117_(ModTags.Items.TOTEMS))
            return offstack;
        return ItemStack.f_41583_;
    }

    public static boolean hasTotemCurrent(Player player, Item item) {
        return getTotemCurrent(player).m_150930_(item);
    }

    public boolean Activate(Player player, ItemStack totemstack) {
        totemstack.m_41774_(1);
        return true;
    }

    /**
     * No-op in this class.
     */
    public void Passive(Player player, ItemStack totemstack) {

    }

}
