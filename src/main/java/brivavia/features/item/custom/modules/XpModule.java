/*
 * Toggles a per-stack siphon flag through ModuleUtil and reports it in a tooltip line; the module
 * fits only items in the WEAPONS tag.
 */
package brivavia.features.item.custom.modules;

import brivavia.features.util.ModTags;
import brivavia.features.util.ModuleUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class XpModule extends ModuleItem {

    public XpModule(Item.Properties properties) {
        super("Xp Siphon", true, true, false, 0, 1, properties);
    }

    @Override
    public Component getActivateText(ItemStack itemstack) {
        // The label shows the inverse of getSpecsActive, so a stored false reads "Active" and a
        // stored true reads "Inactive".
        boolean siphon = !ModuleUtil.getSpecsActive(itemstack);
        String state = siphon ? "Active" : "Inactive";
        Component component = Component.m_237113_(state).m_130940_(ChatFormatting.AQUA);
        return Component.m_237113_("Xp Siphon: ").m_130940_(ChatFormatting.WHITE).m_7220_(component);
    }

    @Override
    public boolean Activate(Player player, ItemStack itemstack, Integer slot, Container inventory) {
        // Each activation flips the stored flag and always returns true, so repeated uses
        // alternate between the two states.
        boolean siphon = ModuleUtil.getSpecsActive(itemstack);
        siphon = !siphon;
        ModuleUtil.setActive(itemstack, siphon);
        return true;
    }

    @Override
    public boolean CanApply(ItemStack itemstack, ItemStack modstack) {
        return itemstack.m_204117_(ModTags.Items.WEAPONS);
    }

    @Override
    public SoundEvent getActivateSound(ItemStack itemstack) {
        return SoundEvents.f_11897_;
    }
}
