/*
 * Toggles an item between a pair of enchantments. Activation finds the medallion attached to the
 * stack, removes whichever of its pair is present and adds the other to a rebuilt copy that
 * replaces the original in its slot. CanApply only accepts items in the medallion's tag that
 * already hold one of the pair. The activation text and the tooltip name the pair.
 */
package brivavia.features.item.custom.modules;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import brivavia.features.item.ModItems;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModuleUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class EnchantMedallionItem extends ModuleItem{
    /**
     * defaultEnchant and defaultSwapEnchant form the pair that activation swaps between, and tag
     * limits which items accept the medallion.
     */
    private final Enchantment defaultEnchant;
    private final Enchantment defaultSwapEnchant;
    private final TagKey<Item> tag;

    public EnchantMedallionItem(Enchantment defaultEnchant, Enchantment defaultSwapEnchant, TagKey<Item> tag, Properties properties) {
        super("Enchantment Medallion", true, true, false, 0, 1, properties);
        this.defaultEnchant = defaultEnchant;
        this.defaultSwapEnchant = defaultSwapEnchant;
        this.tag = tag;
    }

    /**
     * false gives the first of the pair and true the second; Activate calls this on the attached
     * medallion, not on this instance.
     */
    public Enchantment getEnchants(boolean swap) {
        if(!swap) {
            return defaultEnchant;
        } else {
            return defaultSwapEnchant;
        }
    }

    @Override
    public SoundEvent getActivateSound(ItemStack stack) {
        return SoundEvents.f_11897_;
    }

    @Override
    public Component getActivateText(ItemStack itemstack) {
        Component enchantComponent;
        Component numeralComponent = Component.m_237119_();
        int level;
        System.out.println(itemstack);
        Map<Enchantment, Integer> enchantMap = itemstack.getAllEnchantments();
        List<Enchantment> enchantList = new ArrayList<>();
        for(Map.Entry<Enchantment, Integer> entry : enchantMap.entrySet()) {
            enchantList.add(entry.getKey());
            System.out.println(entry.getKey().m_44704_());
        }
        // Names the first of the pair when the stack already holds the second, and the second
        // otherwise, including when the stack holds neither.
        if(enchantList.contains(defaultSwapEnchant)) {
            enchantComponent = Component.m_237115_(defaultEnchant.m_44704_()).m_130940_(ChatFormatting.LIGHT_PURPLE);
            level = defaultEnchant.m_6586_();
        } else {
            enchantComponent = Component.m_237115_(defaultSwapEnchant.m_44704_()).m_130940_(ChatFormatting.LIGHT_PURPLE);
            level = defaultSwapEnchant.m_6586_();
        }
        // Roman numerals appear only above level 1: level 3 appends a space and getNumerals(3),
        // while level 1 shows the name alone.
        if(level > 1) {
            numeralComponent = Component.m_237113_(" " + AdvancedItemUtil.getNumerals(level)).m_130940_(ChatFormatting.LIGHT_PURPLE);
        }

        return Component.m_237113_("Activated: ").m_130940_(ChatFormatting.WHITE)
                .m_7220_(enchantComponent).m_7220_(numeralComponent);
    }

    @Override
    public boolean Activate(Player player, ItemStack originalStack, Integer slot, Container inventory) {
        // If several medallions are attached, the last one in the module list wins; with none, a
        // new dig medallion stands in.
        List<ItemStack> mods = ModuleUtil.getSpecsModules(originalStack);
        ItemStack module = new ItemStack(ModItems.DIG_ENCHANT_MEDALLION.get());
        for(ItemStack stack : mods) {
            if(stack.m_41720_() instanceof EnchantMedallionItem)
                module = stack;
        }
        if(mods.isEmpty())
            mods.add(module);
        Enchantment defaultEnchant = null;
        Enchantment defaultSwapEnchant = null;
        if(module.m_41720_() instanceof EnchantMedallionItem medallion) {
            defaultEnchant = medallion.getEnchants(false);
            defaultSwapEnchant = medallion.getEnchants(true);
        }
        // Reports failure when no pair could be read from the chosen module.
        if(defaultEnchant == null || defaultSwapEnchant == null)
            return false;
        Map<Enchantment, Integer> enchantMap = originalStack.getAllEnchantments();
        List<Enchantment> enchantList = new ArrayList<>();
        for(Map.Entry<Enchantment, Integer> entry : enchantMap.entrySet()) {
            enchantList.add(entry.getKey());
        }
        Enchantment newEnchant;
        // Example: a stack with the first enchantment gets the second, a stack with only the
        // second gets the first, a stack with neither gets the first, and a stack with both gets
        // the second, because the first check decides.
        if(enchantList.contains(defaultEnchant) || enchantList.contains(defaultSwapEnchant)) {
            if(enchantList.contains(defaultEnchant))
                newEnchant = defaultSwapEnchant;
            else
                newEnchant = defaultEnchant;
        } else {
            newEnchant = defaultEnchant;
        }

        // A new stack of the same item receives the original's tag, with the updated module list
        // written in first. Both enchantment lists are then dropped. enchantMap was read before
        // this, so it still holds every enchantment to copy back.
        ItemStack output = new ItemStack(originalStack.m_41720_());

        CompoundTag originalTags = originalStack.m_41784_();
        originalTags.m_128365_("modules", ModuleUtil.getModulesCompound(mods));
        output.m_41751_(originalTags);
        output.m_41749_("Enchantments");
        output.m_41749_("StoredEnchantments");


        // Every other enchantment returns at its old level and both of the pair are left out. When
        // the second of the pair is one particular enchantment, a companion enchantment is also
        // left out, and it is added back below, so the two always appear together.
        for(Map.Entry<Enchantment, Integer> entry : enchantMap.entrySet()){
            boolean keep = entry.getKey() != defaultEnchant && entry.getKey() != defaultSwapEnchant;
            if(defaultSwapEnchant == Enchantments.f_44958_ && entry.getKey() == Enchantments.f_44955_)
                keep = false;
            if(keep)
                output.m_41663_(entry.getKey(), entry.getValue());
        }
        // The new enchantment takes the level it reports itself, not the level the removed one
        // had.
        output.m_41663_(newEnchant, newEnchant.m_6586_());
        if(newEnchant == Enchantments.f_44958_)
            output.m_41663_(Enchantments.f_44955_, Enchantments.f_44955_.m_6586_());
        originalStack.m_41774_(1);
        inventory.m_6836_(slot, output);
        return true;
    }

    @Override
    public boolean CanApply(ItemStack itemstack, ItemStack modstack) {
        // Both checks are required, so a tagged item with neither enchantment is refused;
        // CannotApplyText gives that case its own message.
        Map<Enchantment, Integer> map = itemstack.getAllEnchantments();
        boolean hasenchant = map.containsKey(defaultEnchant) || map.containsKey(defaultSwapEnchant);
        return itemstack.m_204117_(tag) && hasenchant;
    }

    @Override
    public String CannotApplyText(ItemStack itemstack, ItemStack modstack) {
        Map<Enchantment, Integer> map = itemstack.getAllEnchantments();
        boolean hasenchant = map.containsKey(defaultEnchant) || map.containsKey(defaultSwapEnchant);
        // Untagged items fall back to the base incompatibility message.
        if(itemstack.m_204117_(tag) && !hasenchant) {
            return "First Apply Either Enchantment to Item!";
        } else return super.CannotApplyText(itemstack, modstack);
    }

    public boolean m_5812_(@NotNull ItemStack stack) {
        return true;
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        List<Component> list = new ArrayList<>();
        String moduleType = !Active && !inventoryActive ? "Passive Module" : "Active Module";
        list.add(Component.m_237113_(moduleType).m_130940_(ChatFormatting.DARK_GRAY));

        list.add(Component.m_237113_("Applies To:").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237113_(" ").m_7220_(
                Component.m_237115_(this.m_5524_() + ".applyto").m_130940_(ChatFormatting.BLUE)));

        list.add(Component.m_237113_("Enchants:").m_130940_(ChatFormatting.GRAY));
        list.add(Component.m_237113_(" ").m_7220_(
                Component.m_237115_(this.defaultEnchant.m_44704_()).m_130940_(ChatFormatting.BLUE)));
        list.add(Component.m_237113_(" ").m_7220_(
                Component.m_237115_(this.defaultSwapEnchant.m_44704_()).m_130940_(ChatFormatting.BLUE)));
        AdvancedItemUtil.makeHideableTooltip(pTooltipComponents, list);
    }
}
