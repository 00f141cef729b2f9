/*
 * Contract for items exposing two string-keyed maps, one to items and one to integer maximums.
 */
package brivavia.features.item.custom;

import java.util.Map;

import net.minecraft.world.item.Item;

public interface TieredUpgradableItem {

	Map<String, Item> getTierMap();
	Map<String, Integer> getMaxTierMap();
}
