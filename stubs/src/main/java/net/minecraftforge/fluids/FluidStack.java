// Stand-in for Forge's FluidStack: a fluid and an amount, saved under "FluidName" and "Amount".
package net.minecraftforge.fluids;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack {
    private final Fluid fluid;
    private int amount;

    public FluidStack(Fluid fluid, int amount) { this.fluid = fluid; this.amount = amount; }
    public Fluid getFluid() { return amount <= 0 ? Fluids.f_76191_ : fluid; }
    public int getAmount() { return amount; }
    /**
     * No "Tag" compound is written here or read back below, while Forge's FluidStack also saves
     * and loads an optional "Tag".
     */
    public CompoundTag writeToNBT(CompoundTag nbt) {
        nbt.m_128359_("FluidName", String.valueOf(ForgeRegistries.FLUIDS.getKey(fluid)));
        nbt.m_128405_("Amount", amount);
        return nbt;
    }
    public static FluidStack loadFluidStackFromNBT(CompoundTag nbt) {
        if (nbt == null || !nbt.m_128441_("FluidName")) return new FluidStack(Fluids.f_76191_, 0);
        Fluid fluid = ForgeRegistries.FLUIDS.getValue(new ResourceLocation(nbt.m_128461_("FluidName")));
        if (fluid == null) return new FluidStack(Fluids.f_76191_, 0);
        return new FluidStack(fluid, nbt.m_128451_("Amount"));
    }
}
