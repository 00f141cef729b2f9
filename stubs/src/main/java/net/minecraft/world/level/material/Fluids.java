// Stand-in for Minecraft's Fluids: the vanilla fluids, registered under their minecraft ids.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;

public class Fluids {
    public static final Fluid f_76191_ = register("empty", new Fluid(new FluidType(), null) {
        @Override public FluidState m_76145_() { return new FluidState(this, false, 0, false); }
    });
    private static final FluidType WATER_TYPE = new FluidType().sound(SoundActions.BUCKET_FILL, SoundEvents.f_11781_).sound(SoundActions.BUCKET_EMPTY, SoundEvents.f_11778_);
    private static final FluidType LAVA_TYPE = new FluidType().sound(SoundActions.BUCKET_FILL, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("minecraft", "item.bucket.fill_lava"))).sound(SoundActions.BUCKET_EMPTY, SoundEvents.f_11780_);
    public static final FlowingFluid f_76192_ = register("flowing_water", new FlowingFluid(WATER_TYPE, "water_bucket", false, () -> Blocks.f_49990_));
    public static final FlowingFluid f_76193_ = register("water", pair(new FlowingFluid(WATER_TYPE, "water_bucket", true, () -> Blocks.f_49990_), f_76192_));
    public static final FlowingFluid f_76194_ = register("flowing_lava", new FlowingFluid(LAVA_TYPE, "lava_bucket", false, () -> Blocks.f_49991_));
    public static final FlowingFluid f_76195_ = register("lava", pair(new FlowingFluid(LAVA_TYPE, "lava_bucket", true, () -> Blocks.f_49991_), f_76194_));

    private static FlowingFluid pair(FlowingFluid source, FlowingFluid flowing) { source.other = flowing; flowing.other = source; return source; }
    private static <T extends Fluid> T register(String name, T fluid) { return ForgeRegistries.FLUIDS.register(new ResourceLocation("minecraft", name), fluid); }
}
