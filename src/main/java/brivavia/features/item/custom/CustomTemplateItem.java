/*
 * A smithing template item whose tooltip shows only its supplied description followed by one
 * shared constant component. The two static helpers build gray literal descriptions, one for tier
 * upgrades and one for combination upgrades, meant to be passed into the constructor.
 */
package brivavia.features.item.custom;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class CustomTemplateItem extends SmithingTemplateItem {

    /**
     * Kept here because the tooltip method adds it directly rather than reading it back from the
     * superclass.
     */
    private final Component upgradeDescription;

    public CustomTemplateItem(Component pUpgradeDescription, List<ResourceLocation> pBaseSlotEmptyIcons, List<ResourceLocation> pAdditionalSlotEmptyIcons) {
        // Only the description and the two empty-slot icon lists are forwarded. Every other text
        // argument gets a separate result of the same factory call.
        super(Component.m_237119_(), Component.m_237119_(), pUpgradeDescription, Component.m_237119_(), Component.m_237119_(), pBaseSlotEmptyIcons, pAdditionalSlotEmptyIcons);
        this.upgradeDescription = pUpgradeDescription;
    }

    @Override
    public void m_7373_(@NotNull  ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The description comes first and the constant entry follows, so the order of these two
        // adds sets the tooltip order.
        pTooltipComponents.add(this.upgradeDescription);
        pTooltipComponents.add(CommonComponents.f_237098_);
    }

    public static Component createDescriptionTier() {
        return Component.m_237113_("Item Tier Upgrade").m_130940_(ChatFormatting.GRAY);
    }

    public static Component createDescriptionMerge() {
        return Component.m_237113_("Item Combination Upgrade").m_130940_(ChatFormatting.GRAY);
    }
}
