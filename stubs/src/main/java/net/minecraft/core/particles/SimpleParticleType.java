// Stand-in for Minecraft's SimpleParticleType: a particle type that is its own options.
package net.minecraft.core.particles;

import net.minecraftforge.registries.ForgeRegistries;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    @Override public String toString() { return "Particle{" + ForgeRegistries.PARTICLE_TYPES.getKey(this) + "}"; }
}
