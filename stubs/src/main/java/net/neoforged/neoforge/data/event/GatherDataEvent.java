package net.neoforged.neoforge.data.event;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;

/** Stand-in (stubs/) for NeoForge's data generation event: mods add their providers to the generator. */
public class GatherDataEvent extends Event {
    private final DataGenerator generator;

    public GatherDataEvent(Path outputFolder) {
        generator = new DataGenerator(outputFolder);
    }

    public DataGenerator getGenerator() {
        return generator;
    }

    public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
        return CompletableFuture.completedFuture(new HolderLookup.Provider() { });
    }

    /** The host generates server data only. */
    public boolean includeServer() {
        return true;
    }
}
