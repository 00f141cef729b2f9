// Stand-in for Minecraft's ParticleOptions: what a particle packet or spawn call carries.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
