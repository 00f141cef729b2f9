/*
 * Swaps a stack in place between an armor form and an elytra form, keeping the other form's saved
 * data in its tag under "Elytra" or "Armor". Both CanApply and CanRemove refuse, so giveModule
 * attaches the module to every stack the swap produces, and each activation writes the new stack
 * back into the same container slot.
 */
package brivavia.features.item.custom.modules;

import brivavia.features.item.ModItems;
import brivavia.features.util.ModuleUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.Tags;

public class ElytraSwapModuleItem extends ModuleItem {

    public ElytraSwapModuleItem(Properties properties) {
        super("Retractable Elytra Module", true, true, false, 0, 1, properties);
    }

    @Override
    public boolean Activate(Player player, ItemStack itemstack, Integer slot, Container inventory) {
        // A stack in the chestplate tag counts as the armor form and becomes the elytra form; any
        // other stack is treated as the elytra form.
        boolean deployed = !itemstack.m_204117_(Tags.Items.ARMORS_CHESTPLATES);
        if(!deployed) {
            CompoundTag tags = itemstack.m_41784_();
            ItemStack elytra = new ItemStack(Items.f_42741_);
            // With no stored "Elytra" compound the swap yields a fresh default stack, so the first
            // activation still produces something.
            if(tags.m_128441_("Elytra"))
                elytra = ItemStack.m_41712_(tags.m_128469_("Elytra"));
            ModuleUtil.giveModule(elytra, ModItems.ELYTRA_MODULE.get());
            // Both keys are cleared before the current stack is saved into the new one, so the
            // saved copy never carries the other form's data and the nested tags cannot grow with
            // each swap.
            tags.m_128473_("Elytra");
            tags.m_128473_("Armor");
            CompoundTag chesttag = itemstack.m_41739_(new CompoundTag());
            CompoundTag newtags = elytra.m_41784_();
            newtags.m_128365_("Armor", chesttag);
            inventory.m_6836_(slot, elytra);
        } else {
            CompoundTag tags = itemstack.m_41784_();
            ItemStack armor = new ItemStack(Items.f_42469_);
            if(tags.m_128441_("Armor"))
                armor = ItemStack.m_41712_(tags.m_128469_("Armor"));
            ModuleUtil.giveModule(armor, ModItems.ELYTRA_MODULE.get());
            tags.m_128473_("Elytra");
            tags.m_128473_("Armor");
            CompoundTag elytratag = itemstack.m_41739_(new CompoundTag());
            CompoundTag newtags = armor.m_41784_();
            newtags.m_128365_("Elytra", elytratag);
            inventory.m_6836_(slot, armor);
        }
        return true;
    }

    @Override
    public SoundEvent getActivateSound(ItemStack stack) {
        // Uses the equip sound of whatever item the stack holds, and a fixed sound for items that
        // are not Equipable.
        if(stack.m_41720_() instanceof Equipable equipable)
            return equipable.m_150681_();
        else return SoundEvents.f_11674_;
    }

    @Override
    public boolean CanRemove(ItemStack itemstack, ItemStack modstack) {
        return false;
    }

    @Override
    public boolean CanApply(ItemStack itemstack, ItemStack modstack) {
        return false;
    }
}
