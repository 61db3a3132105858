package net.neoforged.fml;

import java.util.Set;

/** Stand-in (stubs/) for FML's list of loaded mods. */
public final class ModList {
    private static ModList instance = new ModList(Set.of());

    private final Set<String> modIds;

    private ModList(Set<String> modIds) {
        this.modIds = modIds;
    }

    public static ModList get() {
        return instance;
    }

    /** Set by the launcher once it knows which mods it loads. */
    public static void setLoaded(Set<String> modIds) {
        instance = new ModList(Set.copyOf(modIds));
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }

    public Set<String> modIds() {
        return modIds;
    }
}
