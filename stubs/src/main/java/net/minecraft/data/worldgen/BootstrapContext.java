package net.minecraft.data.worldgen;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/** Stand-in (stubs/) for the game's bootstrap context: registers one registry's entries and finds those registered before. */
public final class BootstrapContext<T> {
    private final Map<ResourceKey<?>, Holder.Reference<?>> entries;

    public BootstrapContext(Map<ResourceKey<?>, Holder.Reference<?>> entries) {
        this.entries = entries;
    }

    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(key, value);
        if (entries.putIfAbsent(key, holder) != null) throw new IllegalStateException("Duplicate registration " + key);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<S>> registry) {
        // The registry argument is unused, since one map holds all registries' keys; the game's
        // getter reads that registry alone.
        return key -> {
            Holder.Reference<?> holder = entries.get(key);
            if (holder == null) throw new IllegalStateException("Missing element " + key);
            return (Holder.Reference<S>) holder;
        };
    }
}
