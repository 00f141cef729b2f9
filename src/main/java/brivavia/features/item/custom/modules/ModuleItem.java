/*
 * Base item for attachable modules. The constructor fixes the settings: display name, whether the
 * module activates in hand or from the inventory, whether results show from the inventory, the
 * cooldown and the tier. The default hooks do nothing and report false for activation and passive
 * use, accept any item in ALL_UPGRADABLE, always allow removal, and return a fixed sound and empty
 * messages. Subclasses override them. ModuleResults turns an activation outcome into an overlay
 * message on the client.
 */
package brivavia.features.item.custom.modules;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModTags;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModuleItem extends Item {
    private final String displayname;
    /**
     * Active and inventoryActive also choose the tooltip label: only a module with both false is
     * shown as Passive Module.
     */
    protected final boolean Active;
    protected final boolean inventoryActive;
    private final boolean inventoryResults;
    private final int cooldown;
    private final int tier;

    public ModuleItem(String displayname, boolean Active, boolean inventoryActive, boolean inventoryResults, int cooldown, int tier, Properties properties) {
        super(properties);
        this.displayname = displayname;
        this.Active = Active;
        this.inventoryActive = inventoryActive;
        this.inventoryResults = inventoryResults;
        this.cooldown = cooldown;
        this.tier = tier;
    }

    /**
     * Ignores the module argument and checks only TIERED_UPGRADABLE, a different tag from the one
     * CanApply uses.
     */
    public boolean getApplications(ItemStack stack, ItemStack module) {
        return stack.m_204117_(ModTags.Items.TIERED_UPGRADABLE);
    }

    public String getDisplayname() {
        return displayname;
    }

    /**
     * Null means there is no hover line; subclasses such as the quiver module return text instead.
     */
    public Component getHoverText(ItemStack itemStack) {
        return null;
    }

    public boolean getActive() {
        return Active;
    }

    public boolean getInventoryActive() {
        return inventoryActive;
    }

    public boolean getInventoryResults() {
        return inventoryResults;
    }

    public SoundEvent getActivateSound(ItemStack itemstack) {
        return SoundEvents.f_271165_;
    }

    /**
     * An empty component from this hook or getFailText means nothing should be shown, and
     * ModuleResults tests for exactly that.
     */
    public Component getActivateText(ItemStack itemstack) {
        return Component.m_237119_();
    }

    public SoundEvent getFailSound(ItemStack itemstack) {
        return SoundEvents.f_271165_;
    }

    public Component getFailText(ItemStack itemstack) {
        return Component.m_237119_();
    }

    /**
     * true means the module acted; both base versions decline for every input.
     */
    public boolean Activate(Player player, ItemStack itemstack, Integer slot, Container inventory) {
        return false;
    }

    public boolean Passive(Player player, ItemStack itemstack, Integer slot, Container inventory) {
        return false;
    }

    public boolean CanRemove(ItemStack itemstack, ItemStack modstack) {
        return true;
    }

    public boolean CanApply(ItemStack itemstack, ItemStack modstack) {
        return itemstack.m_204117_(ModTags.Items.ALL_UPGRADABLE);
    }

    public String CannotApplyText(ItemStack itemStack, ItemStack modstack) {
        return "Module Incompatible With Item!";
    }

    /**
     * fail selects the failure text over the activation text, and a component equal to an empty
     * one is skipped. The message is sent through the client Minecraft instance, so this is only
     * meaningful on the client side.
     */
    public void ModuleResults(ItemStack itemstack, boolean fail) {
        Component component;
        if(!fail) {
            component = getActivateText(itemstack);
        } else component = getFailText(itemstack);
        if(!Objects.equals(component, Component.m_237119_()))
            Minecraft.m_91087_().f_91065_.m_93063_(component, true);
    }

    /**
     * Returns the constructor value; the player and stack parameters let subclasses compute a
     * different cooldown.
     */
    public int getCooldown(Player player, ItemStack stack) {
        return cooldown;
    }

    public int getTier() {
        return tier;
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        List<Component> list = new ArrayList<>();

        String moduleType = !Active && !inventoryActive ? "Passive Module" : "Active Module";
        list.add(Component.m_237113_(moduleType).m_130940_(ChatFormatting.DARK_GRAY));

        list.add(Component.m_237113_("Applies To:").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237113_(" ").m_7220_(
                Component.m_237115_(this.m_5524_() + ".applyto").m_130940_(ChatFormatting.BLUE)));

        AdvancedItemUtil.makeHideableTooltip(pTooltipComponents, list);
    }
}
