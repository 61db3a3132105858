package net.minecraft.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Stand-in (stubs/) for the game's registry: ids to entries, in registration order. */
public class Registry<T> {
    /** Every registry made, in the order their RegisterEvents are posted. */
    private static final Map<ResourceLocation, Registry<?>> ALL = new LinkedHashMap<>();

    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new java.util.IdentityHashMap<>();

    /**
     * The game's Registry is an interface; this stub class records each instance in ALL.
     */
    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
        ALL.put(key.location(), this);
    }

    public static Collection<Registry<?>> all() {
        return ALL.values();
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> byKey(ResourceLocation registry) {
        return (Registry<T>) ALL.get(registry);
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /** An id can be taken once, as in the game. */
    public Holder.Reference<T> register(ResourceLocation id, T value) {
        // The game also throws once a registry is frozen; this stub never freezes.
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, holder);
        ids.put(value, id);
        return holder;
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }

    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }
}
