/*
 * Lets an advanced bundle act as a quiver. Activation rotates the bundle's contents so a different
 * item comes first, and that first entry is reported as the selected ammo. checkAmmo picks and
 * removes the first entry a given weapon can use, and isAmmo is the test BundlePickupModule
 * applies in quiver mode. Activation saves the reordered contents back under the bundle's "Items"
 * tag.
 */
package brivavia.features.item.custom.modules;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.item.custom.SplashAmmoItem;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModTags;
import brivavia.features.util.ModuleUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;

public class QuiverModuleItem extends ModuleItem{

    public QuiverModuleItem(Properties properties) {
        super("Ammunition Module", true, true, false, 0, 1, properties);
    }

    // Moves the first ammo type to the back and brings the next different type to the front
    public boolean Activate(Player player, ItemStack bundleQuiver, Integer slot, Container inventory) {
        // Non-bundles, and bundles holding fewer than two stacks, report failure because there is
        // nothing to rotate.
        if(!(bundleQuiver.m_41720_() instanceof AdvancedBundleItem))
            return false;
        List<ItemStack> contents = AdvancedBundleItem.getContentList(bundleQuiver);
        if(contents.isEmpty() || contents.size() == 1){
            return false;
        }
        ItemStack oldStack = contents.get(0);
        ItemStack newStack = null;
        boolean hasOther = false;
        // newStack becomes the first stack of a different item from the current front, and stays
        // null when every stack is the same item.
        for(ItemStack test : contents) {
            if(test.m_41720_() != oldStack.m_41720_()) hasOther = true;
        }
        if(hasOther) {
            for(ItemStack test : contents) {
                if(test.m_41720_() != oldStack.m_41720_()) {
                    newStack = test;
                    break;
                }
            }
        }
        // Example: with contents [X1, Y, X2, Z] and X at the front, oldList is [X1, X2], and
        // moving both to the back gives [Y, Z, X1, X2], with Y as newStack. A lone front stack
        // takes the else branch and is moved alone.
        List<ItemStack> oldList = new ArrayList<>();
        for(ItemStack test : contents) {
            if(test.m_41720_() == oldStack.m_41720_())
                oldList.add(test);
        }
        if(!oldList.isEmpty() && oldList.size() > 1) {
            for(ItemStack oldtest : oldList) {
                contents.remove(oldtest);
            }
            contents.addAll(oldList);
        }
        else {
            contents.remove(oldStack);
            contents.add(oldStack);
        }
        if(newStack != null) {
            contents.remove(newStack);
            contents.add(0, newStack);
        }
        // The reordered list is written into the bundle's tag, which is how the new order is
        // stored on the stack.
        bundleQuiver.m_41784_().m_128365_("Items", AdvancedItemUtil.getItemListTag(contents));
        return true;
    }

    /**
     * Tests the weapon in order: a projectile weapon's own ammo predicate, any ArrowItem for
     * ARROW_WEAPON items, or SplashAmmoItem for an advanced potion carrying the splash module. The
     * !found guard keeps the first match. That stack is removed from the caller's list, and EMPTY
     * comes back when nothing matches or the weapon fits no case.
     */
    public static ItemStack checkAmmo(ItemStack weapon, List<ItemStack> contents) {
        ItemStack ammoNew = ItemStack.f_41583_;
        boolean found = false;
        if(weapon.m_41720_() instanceof ProjectileWeaponItem weaponItem) {
            Predicate<ItemStack> predicate = weaponItem.m_6442_();
            for(ItemStack test : contents) {
                if(predicate.test(test) && !found) {
                    ammoNew = test;
                    found = true;
                }
            }
        } else if(weapon.m_204117_(ModTags.Items.ARROW_WEAPON)) {
            for(ItemStack test : contents) {
                if(test.m_41720_() instanceof ArrowItem && !found) {
                    ammoNew = test;
                    found = true;
                }
            }
        } else if(weapon.m_150930_(ModItems.ADVANCED_POTION.get()) && ModuleUtil.hasModule(weapon, ModItems.SPLASH_MODULE.get())) {
            for(ItemStack test : contents) {
                if(test.m_41720_() instanceof SplashAmmoItem && !found) {
                    ammoNew = test;
                    found = true;
                }
            }
        }
        if(found)
            contents.remove(ammoNew);
        return ammoNew;
    }

    /**
     * Any ArrowItem subclass counts, and so does anything in ALL_AMMOS.
     */
    public static boolean isAmmo(ItemStack stack) {
        return stack.m_41720_() instanceof ArrowItem || stack.m_204117_(ModTags.Items.ALL_AMMOS);
    }

    @Override
    public Component getActivateText(ItemStack itemstack) {
        return getHoverText(itemstack);
    }

    @Override
    public Component getHoverText(ItemStack itemstack) {
        List<ItemStack> list = AdvancedBundleItem.getContentList(itemstack);
        if(list.isEmpty())
            return null;
        else {
            Component itemname = Component.m_237115_(list.get(0).m_41720_().m_5524_()).m_130940_(ChatFormatting.BLUE);
            return Component.m_237113_("Selected: ").m_130940_(ChatFormatting.GRAY).m_7220_(itemname);
        }
    }

    @Override
    public boolean CanApply(ItemStack itemstack, ItemStack modstack) {
        return itemstack.m_150930_(ModItems.ADVANCED_BUNDLE.get());
    }
}
