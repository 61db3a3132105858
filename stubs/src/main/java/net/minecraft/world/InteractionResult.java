package net.minecraft.world;

/** Stand-in (stubs/) for the game's interaction outcomes. */
public enum InteractionResult {
    SUCCESS,
    CONSUME,
    PASS,
    FAIL
}
