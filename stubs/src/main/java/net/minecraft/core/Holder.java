package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** Stand-in (stubs/) for the game's holder of a registry entry. */
public interface Holder<T> {
    T value();

    /** A holder bound to one key of a registry. */
    final class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() {
            return key;
        }

        @Override
        public T value() {
            return value;
        }
    }
}
