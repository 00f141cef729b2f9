// Stand-in for Minecraft's MobEffects: the members this mod calls.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect f_19596_ = register("speed", new MobEffect(true, 3402751, false));
    public static final MobEffect f_19614_ = register("poison", new MobEffect(false, 8889187, false));
    public static final MobEffect f_19592_ = register("conduit_power", new MobEffect(true, 1950417, false));
    // Host part: resistance, which the damage maths of LivingEntity reads (readable name; the mod names none).
    public static final MobEffect DAMAGE_RESISTANCE = register("resistance", new MobEffect(true, 9520880, false));

    private static MobEffect register(String name, MobEffect effect) { return ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", name), effect); }
}
