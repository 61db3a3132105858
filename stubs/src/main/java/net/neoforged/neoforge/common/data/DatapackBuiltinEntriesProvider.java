package net.neoforged.neoforge.common.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** Stand-in (stubs/) for NeoForge's provider that writes a registry set's entries of some mods as datapack JSON. */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    /** The stand-in builds on no game registries, so the lookup provider goes unused. */
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.builder = builder;
        this.modIds = modIds;
    }

    /** Writes each entry to data/<ns>/<registry path>/<path>.json. */
    @Override
    public void run() {
        // Each file is rewritten on every run, while the game's cached output skips files that
        // have not changed.
        for (Holder.Reference<?> holder : builder.build().values()) {
            ResourceLocation id = holder.key().location();
            if (!modIds.contains(id.getNamespace())) continue;
            Path file = output.getOutputFolder().resolve("data/" + id.getNamespace() + "/" + holder.key().registry().getPath() + "/" + id.getPath() + ".json");
            try {
                Files.createDirectories(file.getParent());
                Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(toJson(holder.value())));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.out.println("Wrote " + file);
        }
    }

    /**
     * Only configured and placed features are written and other entries throw, while NeoForge
     * encodes the entries of any datapack registry with that registry's codec.
     */
    private static JsonObject toJson(Object value) {
        if (value instanceof ConfiguredFeature<?, ?> feature) return feature.toJson();
        if (value instanceof PlacedFeature feature) return feature.toJson();
        throw new IllegalArgumentException("No codec for " + value);
    }
}
