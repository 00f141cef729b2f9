package brivavia.features.item.custom;

import brivavia.features.util.ModTags;

import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Tier;

/**
 * Digs the blocks in the mineable_with_mattock tag at its tier's speed.
 */
public class MattockItem extends DiggerItem {
    /**
     * The tier's speed applies only to blocks in MINEABLE_WITH_MATTOCK. Other blocks dig at the
     * default speed.
     */
    public MattockItem(float pAttackDamageModifier, float pAttackSpeedModifier, Tier pTier, Properties pProperties) {
        super(pAttackDamageModifier, pAttackSpeedModifier, pTier, ModTags.Blocks.MINEABLE_WITH_MATTOCK, pProperties);
    }
}
