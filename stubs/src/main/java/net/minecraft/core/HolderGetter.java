package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** Stand-in (stubs/) for the game's getter of registry entries by key. */
public interface HolderGetter<T> {
    /** Throws when nothing is registered under that key. */
    Holder.Reference<T> getOrThrow(ResourceKey<T> key);
}
