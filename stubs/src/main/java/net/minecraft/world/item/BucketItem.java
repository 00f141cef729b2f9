// Stand-in for Minecraft's BucketItem (Forge's supplier constructor): the members this mod calls.
package net.minecraft.world.item;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

/**
 * Without a use override, this bucket neither fills nor empties, unlike Minecraft's.
 */
public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluid;
    public BucketItem(Supplier<? extends Fluid> fluid, Properties p) { super(p); this.fluid = fluid; }
    public Fluid getFluid() { return fluid.get(); }
    public void m_142131_(@Nullable Player player, Level level, ItemStack stack, BlockPos pos) { }
}
