// Stand-in for Minecraft's BlockItem: the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties p) { super(p); this.block = block; }
    public Block m_40614_() { return block; }
    @Override public String m_5524_() { return block.m_7705_(); }
    public static CompoundTag m_186336_(ItemStack stack) { return stack.m_41737_("BlockEntityTag"); }

    // Places the block at the clicked position when it is air or plain fluid, otherwise against the clicked face.
    @Override public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        if (!replaceable(level.m_8055_(pos))) pos = pos.m_121945_(ctx.m_43719_());
        if (!replaceable(level.m_8055_(pos))) return InteractionResult.FAIL;
        // Unlike Minecraft, which asks the state's canBeReplaced and the block's placement state,
        // this always sets the default state, with no collision or survival check and no sound.
        level.m_7731_(pos, block.m_49966_(), 11);
        Player p = ctx.m_43723_();
        if (p == null || !p.m_150110_().f_35937_) ctx.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
    static boolean replaceable(BlockState s) {
        if (s.m_60795_()) return true;
        return s.m_60819_().m_76152_() != Fluids.f_76191_ && s.m_60734_() == s.m_60819_().m_76152_().m_76145_().m_76188_().m_60734_();
    }
}
