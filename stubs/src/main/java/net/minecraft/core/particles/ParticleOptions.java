package net.minecraft.core.particles;

/** Stand-in (stubs/) for the game's particle options. */
public interface ParticleOptions {
}
