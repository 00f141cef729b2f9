/*
 * Keeps a list of module item stacks under a "modules" list in an item stack's tag data, along
 * with an "Active" flag, and decodes them back as new stacks each time they are read. Activation
 * walks an ordered list of the player's inventory slots and tries the modules stored on each
 * slot's stack, stopping at the first module that fires. On a server player, success sets a
 * cooldown on the carrying item and sends a result packet and a sound, while a failed module sends
 * failure feedback instead. Queries such as count, hover text and lookup all reread the tag data
 * rather than caching it.
 */
package brivavia.features.util;

import java.util.ArrayList;
import java.util.List;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.modules.ModuleItem;
import brivavia.features.networking.ModMessages;
import brivavia.features.networking.packet.ModuleResultS2CPacket;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;

public class ModuleUtil {

    /**
     * Cap returned by getSpecsMaxModules for stacks in the EXTRA_MODS tag; every other stack gets
     * 1.
     */
    private static final int absoluteMaxMods = 3;

    /**
     * Mutates and returns the same stack, so the call can be chained.
     */
    public static ItemStack setActive(ItemStack stack, boolean active) {
        CompoundTag tags = stack.m_41784_();
        tags.m_128379_("Active", active);
        return stack;
    }

    /**
     * A stack without an "Active" key reads as false.
     */
    public static boolean getSpecsActive(ItemStack stack) {
        CompoundTag tags = stack.m_41784_();
        boolean active = false;
        if (tags.m_128441_("Active")) {
            active = tags.m_128471_("Active");
        }
        return active;
    }

    /**
     * Example: not riding, a bow selected in slot 2, and the first quiver-module stack in slot 10
     * give the order 2, 10, 40, 39, 38, 37, 36.
     */
    public static void activateInstance(Player player) {
        Inventory inventory = player.m_150109_();
        List<Integer> slots = new ArrayList<>();
        slots.add(player.m_150109_().f_35977_);
        boolean riding = player.m_20202_() != null;
        // The quiver slot is only considered when the selected item is a ProjectileWeaponItem, and
        // the scan keeps the lowest matching index.
        if(inventory.m_8020_(inventory.f_35977_).m_41720_() instanceof ProjectileWeaponItem) {
            Integer quiverSlot = null;
            for(int i = 0; i < inventory.m_6643_(); i++) {
                if(ModuleUtil.hasModule(inventory.m_8020_(i), ModItems.QUIVER_MODULE.get())) {
                    quiverSlot = i;
                    break;
                }
            }
            if(quiverSlot != null) {
                slots.add(quiverSlot);
            }
        }
        // Slot 36 is tried before the offhand and the other armor slots while riding, otherwise last
        if(riding) {
            slots.add(36);
        }
        slots.add(40);
        slots.add(39);
        slots.add(38);
        slots.add(37);
        if(!riding) {
            slots.add(36);
        }
        // The loop stops at the first slot that activates, so later slots are not tried.
        for(Integer slot : slots) {
            if (activateModule(player, slot, player.m_150109_(), false)) break;
        }
    }

    /**
     * Only the given slot is tried, and the success result is discarded.
     */
    public static void activateInventory(Player player, Container inventory, int slot) {
        activateModule(player, slot, inventory, true);
    }

    /**
     * When fromInventory is true the call comes from an inventory screen and the module's
     * inventory-specific switches apply instead of its normal ones.
     */
    public static boolean activateModule(Player player, Integer slot, Container inventory, boolean fromInventory) {
        // The stack is always read from the player's own inventory at this index; the container
        // argument is only handed on to the module.
        ItemStack itemstack = player.m_150109_().m_8020_(slot);
        // The copy is taken before any module runs, so the success packet carries the
        // pre-activation stack, while the failure packet carries the live one.
        ItemStack copystack = itemstack.m_41777_();
        List<ItemStack> modStacks = getSpecsModules(itemstack);
        if(modStacks.isEmpty()) {
            return false;
        }
        // Modules are tried in stored order, and each one that fails before a success still sends
        // its own failure feedback.
        for (ItemStack moduleStack : modStacks) {
            if (moduleStack.m_41720_() instanceof ModuleItem module) {
                // The checks short-circuit, so Activate only runs when the module is enabled for
                // this context and the carrying item is off cooldown; any module missing a check,
                // even one switched off, falls into the failure branch.
                if(((!fromInventory && module.getActive()) || (fromInventory && module.getInventoryActive()))
                        && (!player.m_36335_().m_41519_(itemstack.m_41720_()))
                        && (module.Activate(player, itemstack, slot, inventory))) {
                    if (player instanceof ServerPlayer serverPlayer) {
                        int cooldown = module.getCooldown(player, itemstack);
                        // A cooldown of 0 sets none.
                        if(cooldown != 0)
                            player.m_36335_().m_41524_(itemstack.m_41720_(), cooldown);
                        if((!fromInventory && module.getActive()) || (fromInventory && module.getInventoryResults()))
                            ModMessages.sendtoplayer(new ModuleResultS2CPacket(new ItemStack(module), copystack, false), serverPlayer);
                        SoundEvent sound = module.getActivateSound(itemstack);
                        ModMessages.sendSoundPacket(sound, serverPlayer, player.m_20183_());
                    }
                    return true;
                }
                else if (player instanceof ServerPlayer serverPlayer) {
                    // The result packet follows the same rule as on success, but the fail sound is
                    // always sent.
                    if((!fromInventory && module.getActive()) || (fromInventory && module.getInventoryResults()))
                        ModMessages.sendtoplayer(new ModuleResultS2CPacket(new ItemStack(module), itemstack, true), serverPlayer);
                    SoundEvent sound = module.getFailSound(itemstack);
                    ModMessages.sendSoundPacket(sound, serverPlayer, player.m_20183_());
                }
            }
        }
        // Reached when no module activated or no entry was a ModuleItem.
        return false;
    }

    public static List<ItemStack> getSpecsModules(ItemStack itemstack) {
        CompoundTag originalTags = itemstack.m_41783_();
        List<ItemStack> list = new ArrayList<>();
        if(originalTags != null && originalTags.m_128441_("modules")) {
            // Type 10 selects compound entries; each one becomes a new stack, so edits to the
            // returned list reach the item only when written back, as giveModule does.
            List<Tag> listTag = originalTags.m_128437_("modules", 10);
            for (Object object : listTag) {
                CompoundTag compound = (CompoundTag) object;
                list.add(ItemStack.m_41712_(compound));
            }
        }
        return list;
    }

    /**
     * Decodes the whole list just to count it.
     */
    public static int getSpecsNumModules(ItemStack stack) {
        return getSpecsModules(stack).size();
    }

    public static int getSpecsMaxModules(ItemStack stack) {
        if(stack.m_204117_(ModTags.Items.EXTRA_MODS)) return absoluteMaxMods;
        else return 1;
    }

    /**
     * Inverse of getSpecsModules, saving each stack into a new compound in list order.
     */
    public static ListTag getModulesCompound(List<ItemStack> mods) {
        ListTag output = new ListTag();
        for(ItemStack stack : mods) {
            output.add(stack.m_41739_(new CompoundTag()));
        }
        return output;
    }

    /**
     * Entries that aren't ModuleItem, or whose hover text is null, are left out; an item with no
     * modules yields an empty list.
     */
    public static List<Component> getModulesComponent(ItemStack itemstack) {
        List<Component> output = new ArrayList<>();
        List<ItemStack> mods = getSpecsModules(itemstack);
        if(!mods.isEmpty()) {
            for (ItemStack modstack : mods) {
                if (modstack.m_41720_() instanceof ModuleItem mod) {
                    Component component = mod.getHoverText(itemstack);
                    if(component != null) output.add(component);
                }
            }
        }
        return output;
    }

    /**
     * Returns the lowest-index match, or the empty stack rather than null.
     */
    public static ItemStack getItemStackHasModule(Player player, Item module) {
        Inventory inventory = player.m_150109_();
        for(int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack stack = inventory.m_8020_(i);
            if(hasModule(stack, module)) return stack;
        }
        return ItemStack.f_41583_;
    }

    /**
     * Matches by item only, ignoring count and tags.
     */
    public static boolean hasModule(ItemStack itemstack, Item module) {
        List<ItemStack> modules = getSpecsModules(itemstack);
        for(ItemStack stack : modules) {
            if(stack.m_41720_() == module) return true;
        }
        return false;
    }

    /**
     * Example: modules [A] plus B gives [A, B]; giving A again returns the stack unchanged, so
     * this method never adds a duplicate. The whole list is re-encoded and stored.
     */
    public static ItemStack giveModule(ItemStack itemstack, Item module) {
        if(hasModule(itemstack, module)) return itemstack;
        List<ItemStack> modules = getSpecsModules(itemstack);
        modules.add(new ItemStack(module));
        ListTag listtag = new ListTag();
        for (ItemStack stack : modules) {
            listtag.add(stack.m_41739_(new CompoundTag()));
        }
        CompoundTag tags = itemstack.m_41784_();
        tags.m_128365_("modules", listtag);
        itemstack.m_41751_(tags);
        return itemstack;
    }
}
