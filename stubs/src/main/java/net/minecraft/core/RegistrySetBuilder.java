package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

/** Stand-in (stubs/) for the game's builder of data-driven registry entries: bootstraps run in the order added. */
public class RegistrySetBuilder {
    private final List<Consumer<Map<ResourceKey<?>, Holder.Reference<?>>>> bootstraps = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        bootstraps.add(entries -> bootstrap.run(new BootstrapContext<>(entries)));
        return this;
    }

    /** Host: runs every bootstrap; the entries of all registries by key, in registration order. */
    public Map<ResourceKey<?>, Holder.Reference<?>> build() {
        Map<ResourceKey<?>, Holder.Reference<?>> entries = new LinkedHashMap<>();
        bootstraps.forEach(bootstrap -> bootstrap.accept(entries));
        return entries;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}
