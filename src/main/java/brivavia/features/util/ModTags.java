/*
 * Creates tag keys in the "functionalfeatures" namespace, grouped into nested classes for blocks,
 * items and entity types. Each group has its own private tag helper bound to its registry. A key
 * only names a tag: which entries belong to it is defined outside this code. Code elsewhere checks
 * these keys, for example AdvancedItemUtil uses TIERED_VOLUMES to decide whether to show a volume
 * line and TIERED_UPGRADABLE to decide whether to list upgrades.
 */
package brivavia.features.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ModTags {
    public static class Blocks {
        public static final TagKey<Block> CAN_SOLID_BUCKET = tag("can_solid_bucket");
        public static final TagKey<Block> MINEABLE_WITH_ADZE = tag("mineable_with_adze");
        public static final TagKey<Block> MINEABLE_WITH_MATTOCK = tag("mineable_with_mattock");

        /**
         * Builds block tag keys through Forge's BlockTags.create, always in this mod's namespace.
         */
        private static TagKey<Block> tag(String name) {
            return BlockTags.create(ResourceLocation.fromNamespaceAndPath("functionalfeatures", name));
        }
    }

    /**
     * This class shares its name with the vanilla Items class, so code that imports both must
     * qualify one, as AdvancedItemUtil does with ModTags.Items.
     */
    public static class Items {
        public static final TagKey<Item> MATERIALS_FLETCHING = tag("materials_fletching");
        public static final TagKey<Item> MATERIALS_SHAFT = tag("materials_shaft");

        public static final TagKey<Item> ADZES = tag("adzes");
        public static final TagKey<Item> MATTOCKS = tag("mattocks");

        public static final TagKey<Item> TIERED_UPGRADABLE = tag("tiered_upgradable");
        public static final TagKey<Item> ALL_UPGRADABLE = tag("all_upgradable");
        public static final TagKey<Item> TIERED_VOLUMES = tag("tiered_volumes");

        public static final TagKey<Item> ARROW_WEAPON = tag("arrow_weapon");
        public static final TagKey<Item> ARROW_WEAPON_PRELOAD = tag("arrow_weapon_preload");
        public static final TagKey<Item> ALL_AMMOS = tag("all_ammos");
        public static final TagKey<Item> NON_POTION_BOTTLES = tag("non_potion_bottles");
        public static final TagKey<Item> POTION_SLOT_ITEMS = tag("potion_slot_items");

        public static final TagKey<Item> PIGLIN_SPECIAL = tag("piglin_special");
        public static final TagKey<Item> WEAPONS = tag("weapons");
        public static final TagKey<Item> TOTEMS = tag("totems");
        public static final TagKey<Item> EXTRA_MODS = tag("extra_mods");

        public static final TagKey<Item> NO_PICKUPALL_BUNDLE = tag("no_pickupall_bundle");

        /**
         * Builds item tag keys through ItemTags.create in the same namespace, so the item group
         * and the block group can reuse names without their tag keys clashing.
         */
        private static TagKey<Item> tag(String name) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("functionalfeatures", name));
        }
    }

    public static class Entity {

        public static final TagKey<EntityType<?>> WATER_HURTS = tag("water_hurts");

        /**
         * Entity types have no helper class like BlockTags or ItemTags here, so the key is built
         * directly against the entity type registry key.
         */
        private static TagKey<EntityType<?>> tag(String name) {
            return TagKey.m_203882_(Registries.f_256939_, ResourceLocation.fromNamespaceAndPath("functionalfeatures", name));
        }

    }
}
