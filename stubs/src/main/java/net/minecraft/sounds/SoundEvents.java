package net.minecraft.sounds;

/** Stand-in (stubs/) for the game's sounds that the project plays. */
public final class SoundEvents {
    private SoundEvents() {
    }

    public static final SoundEvent AMETHYST_BLOCK_CHIME = new SoundEvent("minecraft:block.amethyst_block.chime");
    public static final SoundEvent SCULK_BLOCK_CHARGE = new SoundEvent("minecraft:block.sculk.charge");
}
