package net.minecraft.core.particles;

/** Stand-in (stubs/) for a particle type without options, known by its id. */
public record SimpleParticleType(String id) implements ParticleOptions {
    @Override
    public String toString() {
        return id;
    }
}
