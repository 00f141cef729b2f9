/*
 * Rewrites the output of SmithingTransformRecipe.assemble after vanilla has built it, using copies
 * of container slots 0, 1 and 2. With the tier template, a TieredUpgradableItem base is raised one
 * tier under the upgrade key whose mapped item matches the addition. This fails with an empty
 * stack when no key matches or the maximum is reached. With the merge template and an elytra
 * result, the addition stack is saved into the result's "Armor" tag and the elytra module is
 * added, unless either input already has it.
 */
package brivavia.features.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.TieredUpgradableItem;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModuleUtil;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets= "net.minecraft.world.item.crafting.SmithingTransformRecipe")
public class SmithingMixin {
	@Shadow @Final
	Ingredient f_265949_;
	@Shadow @Final
	Ingredient f_265888_;
	@Shadow @Final
	Ingredient f_265907_;
	
	@Inject(method= "assemble",
			at = @At("TAIL"),
			cancellable = true
			)
	private void assemble(Container pContainer, RegistryAccess pRegistryAccess, CallbackInfoReturnable<ItemStack> cir) {
		ItemStack templatestack = pContainer.m_8020_(0).m_41777_();
		ItemStack basestack = pContainer.m_8020_(1).m_41777_();
		ItemStack addstack = pContainer.m_8020_(2).m_41777_();
		ItemStack result = cir.getReturnValue().m_41777_();
		if(result == ItemStack.f_41583_) {
			return;
		}
		
		// TIER UPGRADING
		if(templatestack.m_150930_(ModItems.TIER_SMITHING_TEMPLATE.get()) && basestack.m_41720_() instanceof TieredUpgradableItem && (basestack.m_41720_() == result.m_41720_())) {
			List<String> keys= new ArrayList<String>(((TieredUpgradableItem)(basestack.m_41720_())).getTierMap().keySet());
			Map<String, Item> map = ((TieredUpgradableItem)(basestack.m_41720_())).getTierMap();
			String key = null;
			if(!(keys.isEmpty()) && !(map.isEmpty())) {
				// The first key in keySet order whose mapped item equals the addition wins.
				for(String tierKey : keys) {
					if(map.get(tierKey) == addstack.m_41720_()) {
						key = tierKey;
						break;
					}
				}
				if(key == null) {
					cir.setReturnValue(ItemStack.f_41583_);
					return;
				}
				
				Map<String, Integer> maxmap = ((TieredUpgradableItem)(basestack.m_41720_())).getMaxTierMap();
				int tier = AdvancedItemUtil.getSpecsUpgradeTier(basestack, key);
				// Keys with no entry, or a null entry, in the max-tier map default to a limit of
				// 2.
				int maxtier = 2;
				if(maxmap.containsKey(key) && maxmap.get(key) != null) {
					maxtier = maxmap.get(key);
				}
				// For example, key "speed" at tier 1 with limit 2 gives an output at tier 2. A
				// second attempt then meets tier == 2 and yields an empty stack.
				if(tier == maxtier) {
					cir.setReturnValue(ItemStack.f_41583_);
					return;
				}
				
				ItemStack output = basestack.m_41777_();
				// The updated upgrade tag is written back under "upgrades" on a copy of the base,
				// so other data on the base item is kept.
				CompoundTag upgrades = AdvancedItemUtil.getSpecsUpgrades(basestack);
				upgrades.m_128405_(key, tier+1);
				output.m_41784_().m_128365_("upgrades", upgrades);
						
				cir.setReturnValue(output); 
			    return;
			} else {
				cir.setReturnValue(ItemStack.f_41583_);
				return; 
			}
		}
		
		// ELYTRA MERGING
		if(templatestack.m_150930_(ModItems.MERGE_SMITHING_TEMPLATE.get()) && result.m_41720_() instanceof ElytraItem) {
			// Either input already carrying ELYTRA_MODULE blocks a second merge.
			if(ModuleUtil.hasModule(basestack, ModItems.ELYTRA_MODULE.get()) || ModuleUtil.hasModule(addstack, ModItems.ELYTRA_MODULE.get())) {
				cir.setReturnValue(ItemStack.f_41583_);
				return;
			}
			// The entire addition stack is serialised into a fresh CompoundTag stored under
			// "Armor" on the copied result.
			CompoundTag armortag = addstack.m_41739_(new CompoundTag());
			result.m_41784_().m_128365_("Armor", armortag);
			ModuleUtil.giveModule(result, ModItems.ELYTRA_MODULE.get());
			cir.setReturnValue(result);
		}
		
	}
	
	
}
