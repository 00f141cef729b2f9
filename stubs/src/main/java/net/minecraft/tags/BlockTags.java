// Stand-in for Minecraft's BlockTags (with Forge's create): the block tags this mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13034_ = vanilla("rails");
    public static final TagKey<Block> f_13072_ = vanilla("beehives");
    public static final TagKey<Block> f_144269_ = vanilla("cauldrons");
    public static final TagKey<Block> f_215828_ = vanilla("convertable_to_mud");
    public static final TagKey<Block> f_278394_ = vanilla("replaceable");
    public static TagKey<Block> create(ResourceLocation id) { return TagKey.m_203882_(Registries.BLOCK, id); }
    private static TagKey<Block> vanilla(String path) { return create(new ResourceLocation("minecraft", path)); }
}
