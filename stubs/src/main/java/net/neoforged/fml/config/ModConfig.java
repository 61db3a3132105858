package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/** Stand-in (stubs/) for FML's registered config: its type, spec and file under the config folder. */
public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
    /** STARTUP loads before registration; COMMON after it. */
    public enum Type {
        COMMON,
        STARTUP
    }
}
