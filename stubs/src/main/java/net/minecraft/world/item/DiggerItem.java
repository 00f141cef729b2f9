// Stand-in for Minecraft's DiggerItem: the parent of the mod's adze and mattock.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends TieredItem {
    private final TagKey<Block> blocks;
    protected final float f_40981_;
    private final float attackDamage, attackSpeed;
    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, TagKey<Block> blocks, Properties p) {
        super(tier, p); this.blocks = blocks; this.f_40981_ = tier.m_6624_();
        this.attackDamage = attackDamage + tier.m_6631_(); this.attackSpeed = attackSpeed;
    }
    public float m_8102_(ItemStack stack, BlockState state) { return state.m_204336_(blocks) ? f_40981_ : 1.0F; }
    /**
     * The tier's level is ignored here; Minecraft also needs the tier to be high enough for the
     * block.
     */
    public boolean m_8096_(BlockState state) { return state.m_204336_(blocks); }
}
