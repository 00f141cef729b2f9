// Stand-in for Minecraft's SmithingTemplateItem: the members this mod calls.
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class SmithingTemplateItem extends Item {
    private final Component appliesTo, ingredients, upgradeDescription, baseSlotDescription, additionsSlotDescription;
    private final List<ResourceLocation> baseSlotEmptyIcons, additionalSlotEmptyIcons;
    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component upgradeDescription, Component baseSlotDescription, Component additionsSlotDescription, List<ResourceLocation> baseIcons, List<ResourceLocation> additionalIcons) {
        super(new Item.Properties());
        this.appliesTo = appliesTo; this.ingredients = ingredients; this.upgradeDescription = upgradeDescription;
        this.baseSlotDescription = baseSlotDescription; this.additionsSlotDescription = additionsSlotDescription;
        this.baseSlotEmptyIcons = baseIcons; this.additionalSlotEmptyIcons = additionalIcons;
    }
    @Override public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Adds only these three components; Minecraft also adds a blank line and the applies-to
        // and ingredients headings, and styles the lines.
        tooltip.add(upgradeDescription); tooltip.add(appliesTo); tooltip.add(ingredients);
    }
}
