package net.minecraft.sounds;

/** Stand-in (stubs/) for the game's sound event, known by its id. */
public record SoundEvent(String id) {
    @Override
    public String toString() {
        return id;
    }
}
