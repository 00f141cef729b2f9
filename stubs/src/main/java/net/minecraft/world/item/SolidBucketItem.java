// Stand-in for Minecraft's SolidBucketItem: the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class SolidBucketItem extends BlockItem {
    public SolidBucketItem(Block block, Properties p) { super(block, p); }
    @Override public String m_5524_() { return m_41467_(); }
    @Override public InteractionResult m_6225_(UseOnContext ctx) {
        InteractionResult r = super.m_6225_(ctx);
        Player p = ctx.m_43723_();
        if (r.m_19077_() && p != null && !p.m_150110_().f_35937_) p.m_21008_(ctx.m_43724_(), new ItemStack(Items.f_42446_));
        return r;
    }
}
