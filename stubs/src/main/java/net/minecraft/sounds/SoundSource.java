package net.minecraft.sounds;

/** Stand-in (stubs/) for the game's sound categories. */
public enum SoundSource {
    PLAYERS
}
