package com.daldetix.config;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;

/**
 * Configuration registry for Upgrade Crystals.
 */
public final class CrystalConfigManager {

    private CrystalConfigManager() {
    }

    public static void register(ModContainer modContainer) {
        // The path is relative to the config folder; COMMON loads on both client and server.
        modContainer.registerConfig(ModConfig.Type.COMMON, CrystalsConfig.SPEC, "daldetix/crystals.toml");
        modContainer.registerConfig(ModConfig.Type.COMMON, IntegrationConfig.SPEC, "daldetix/integration.toml");
        // STARTUP loads before registration, so ModItems can read the durabilities.
        modContainer.registerConfig(ModConfig.Type.STARTUP, SpecialCrystalsConfig.SPEC, "daldetix/special_crystals.toml");
    }
}
