// Stand-in for Forge's Tags: the forge item tags this mod reads.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags {
    public static class Items {
        public static final TagKey<Item> TOOLS = tag("tools");
        public static final TagKey<Item> TOOLS_TRIDENTS = tag("tools/tridents");
        public static final TagKey<Item> ARMORS = tag("armors");
        public static final TagKey<Item> ARMORS_BOOTS = tag("armors/boots");
        public static final TagKey<Item> ARMORS_CHESTPLATES = tag("armors/chestplates");
        private static TagKey<Item> tag(String name) { return ItemTags.create(new ResourceLocation("forge", name)); }
    }
}
