package net.minecraft.core;

/** Stand-in (stubs/) for the game's registry lookups; only the provider's type is named. */
public interface HolderLookup {
    /** The game's registries as handed to data providers; the stand-in has nothing in it. */
    interface Provider {
    }
}
