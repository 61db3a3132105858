/*
 * Declares a NeoForge config spec of boolean switches: one global auto-detect flag, plus an
 * enabled flag and a force-disable flag for each of two integrations. Every value is defined in
 * field order on one shared builder, and SPEC is built last, so it contains every value. Nothing
 * here decides how the three kinds of flag combine; the values are only declared and read through
 * their getters.
 */
package com.daldetix.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class IntegrationConfig {
    private IntegrationConfig() {
    }

    /**
     * Shared builder; each define call below adds its entry in the order static fields initialize.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue AUTO_DETECT = BUILDER
            .comment("Automatically enable integrations when the required mod is installed.")
            .define("autoDetect", true);

    /**
     * A dotted key such as ironsSpellbooks.enabled nests the value under an ironsSpellbooks
     * section of the config file, keeping it apart from the arsNouveau keys.
     */
    public static final ModConfigSpec.BooleanValue IRONS_SPELLBOOKS_ENABLED = BUILDER
            .comment("Enable Upgrade Crystals integration with Iron's Spells 'n Spellbooks.",
                    "If Auto Detect is enabled, this will automatically activate when Iron's Spellbooks is installed.")
            .define("ironsSpellbooks.enabled", false);

    public static final ModConfigSpec.BooleanValue IRONS_SPELLBOOKS_FORCE_DISABLE = BUILDER
            .comment("Force Iron's Spells 'n Spellbooks integration off even when the mod is installed.")
            .define("ironsSpellbooks.forceDisable", false);

    public static final ModConfigSpec.BooleanValue ARS_NOUVEAU_ENABLED = BUILDER
            .comment("Enable Upgrade Crystals integration with Ars Nouveau.",
                    "If Auto Detect is enabled, this will automatically activate when Ars Nouveau is installed.")
            .define("arsNouveau.enabled", false);

    public static final ModConfigSpec.BooleanValue ARS_NOUVEAU_FORCE_DISABLE = BUILDER
            .comment("Force Ars Nouveau integration off even when the mod is installed.")
            .define("arsNouveau.forceDisable", false);

    /**
     * Must stay the last static field, because static initializers run top to bottom and a value
     * defined after build() would not be in SPEC.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
