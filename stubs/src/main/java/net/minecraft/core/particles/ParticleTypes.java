// Stand-in for Minecraft's ParticleTypes: the vanilla particles this mod names, registered under minecraft ids.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    public static final SimpleParticleType f_123755_ = register("large_smoke");
    public static final SimpleParticleType f_123769_ = register("splash");
    public static final SimpleParticleType f_123783_ = register("smoke");
    public static final SimpleParticleType f_123795_ = register("bubble");
    public static final SimpleParticleType f_123803_ = register("dripping_water");
    public static final SimpleParticleType f_123808_ = register("end_rod");
    public static final SimpleParticleType f_235900_ = register("sculk_soul");
    public static final SimpleParticleType f_235902_ = register("sonic_boom");
    /**
     * Registers into ForgeRegistries.PARTICLE_TYPES, where vanilla registers these into its
     * built-in particle registry.
     */
    private static SimpleParticleType register(String name) { return ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", name), new SimpleParticleType()); }
}
