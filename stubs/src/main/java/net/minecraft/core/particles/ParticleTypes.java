package net.minecraft.core.particles;

/** Stand-in (stubs/) for the game's particle types that the project sends. */
public final class ParticleTypes {
    private ParticleTypes() {
    }

    public static final SimpleParticleType END_ROD = new SimpleParticleType("minecraft:end_rod");
    public static final SimpleParticleType SCULK_SOUL = new SimpleParticleType("minecraft:sculk_soul");
    public static final SimpleParticleType SCULK_CHARGE_POP = new SimpleParticleType("minecraft:sculk_charge_pop");
}
