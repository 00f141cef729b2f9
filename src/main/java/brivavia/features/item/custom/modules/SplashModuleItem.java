/*
 * Advanced-potion module that flips an on/off splash flag stored through ModuleUtil on each
 * activation. It activates from the hand but not from the inventory, and it accepts filled or
 * empty advanced potions.
 */
package brivavia.features.item.custom.modules;

import brivavia.features.item.ModItems;
import brivavia.features.util.ModuleUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SplashModuleItem extends ModuleItem {

    public SplashModuleItem(Properties properties) {
        super("Splash Potion Module", true, false, false, 0, 1, properties);
    }

    @Override
    public boolean Activate(Player player, ItemStack itemstack, Integer slot, Container inventory) {
        // Reads the current flag, inverts it and stores it, so two activations return to the
        // starting state.
        boolean doSplash = ModuleUtil.getSpecsActive(itemstack);
        doSplash = !doSplash;
        ModuleUtil.setActive(itemstack, doSplash);
        return true;
    }

    @Override
    public Component getActivateText(ItemStack itemstack){
        // Shows the opposite of the stored flag: a stored false reads "Active" and a stored true
        // reads "Inactive".
        boolean doSplash = !ModuleUtil.getSpecsActive(itemstack);
        String state = doSplash ? "Active" : "Inactive";
        Component splashcomponent = Component.m_237113_(state).m_130940_(ChatFormatting.AQUA);
        return Component.m_237113_("Potion Splash: ").m_130940_(ChatFormatting.WHITE)
                .m_7220_(splashcomponent);
    }

    @Override
    public SoundEvent getActivateSound(ItemStack stack) {
        return SoundEvents.f_11772_;
    }

    @Override
    public boolean CanApply(ItemStack itemstack, ItemStack modstack) {
        // Both the filled and the empty advanced potion items accept the module.
        return itemstack.m_150930_(ModItems.ADVANCED_POTION.get())
                || itemstack.m_150930_(ModItems.ADVANCED_POTION_EMPTY.get());
    }
}
