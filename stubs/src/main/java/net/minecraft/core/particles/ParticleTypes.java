// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes (typed as ParticleOptions; no SimpleParticleType).
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123798_ = new ParticleOptions() {};
}
