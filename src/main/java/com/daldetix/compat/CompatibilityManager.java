package com.daldetix.compat;

import com.daldetix.config.IntegrationConfig;

import net.neoforged.fml.ModList;

/**
 * Manages optional mod compatibility integrations.
 * 
 * Supports:
 * - Iron's Spells 'n Spellbooks
 * - Ars Nouveau
 */
public final class CompatibilityManager {

    private CompatibilityManager() {
    }

    // Mod IDs for optional integrations
    public static final String IRONS_SPELLBOOKS = "irons_spellbooks";
    /**
     * These must equal the other mods' ids exactly, because the loaded check compares the full
     * string.
     */
    public static final String ARS_NOUVEAU = "ars_nouveau";

    /**
     * Check if Iron's Spells 'n Spellbooks is loaded.
     */
    public static boolean isIronsSpellbooksLoaded() {
        return ModList.get().isLoaded(IRONS_SPELLBOOKS);
    }

    /**
     * Check if Ars Nouveau is loaded.
     */
    public static boolean isArsNouveauLoaded() {
        return ModList.get().isLoaded(ARS_NOUVEAU);
    }

    /**
     * Check if Iron's Spellbooks integration is enabled.
     * Requires mod to be loaded AND enabled in config.
     */
    public static boolean isIronsSpellbooksEnabled() {
        // Check force disable first
        if (IntegrationConfig.IRONS_SPELLBOOKS_FORCE_DISABLE.get()) {
            // Force-disable wins over both auto-detect and the explicit enable flag.
            return false;
        }

        // Check if mod is loaded
        if (!isIronsSpellbooksLoaded()) {
            // Checked before config flags, so an explicit enable cannot switch the integration on
            // when the mod is absent.
            return false;
        }

        // Check auto-detect or explicit enable
        if (IntegrationConfig.AUTO_DETECT.get()) {
            // With auto-detect on, IRONS_SPELLBOOKS_ENABLED is never consulted.
            return true; // Auto-enabled since mod is loaded
        }

        return IntegrationConfig.IRONS_SPELLBOOKS_ENABLED.get();
    }

    /**
     * Check if Ars Nouveau integration is enabled.
     * Requires mod to be loaded AND enabled in config.
     */
    public static boolean isArsNouveauEnabled() {
        // Check force disable first
        if (IntegrationConfig.ARS_NOUVEAU_FORCE_DISABLE.get()) {
            // Same precedence as the Iron's Spellbooks check: force-disable, then loaded, then
            // auto-detect, then the explicit flag.
            return false;
        }

        // Check if mod is loaded
        if (!isArsNouveauLoaded()) {
            return false;
        }

        // Check auto-detect or explicit enable
        if (IntegrationConfig.AUTO_DETECT.get()) {
            return true; // Auto-enabled since mod is loaded
        }

        return IntegrationConfig.ARS_NOUVEAU_ENABLED.get();
    }

    /**
     * Check if any spell integration is available.
     */
    public static boolean hasSpellIntegration() {
        // Short-circuits, so the Ars Nouveau config is not read when Iron's Spellbooks is enabled.
        return isIronsSpellbooksEnabled() || isArsNouveauEnabled();
    }

    /**
     * Get a debug description of the current integration status.
     */
    public static String getIntegrationStatus() {
        StringBuilder sb = new StringBuilder();

        sb.append("Iron's Spellbooks: ").append(isIronsSpellbooksEnabled() ? "enabled" : "disabled");

        sb.append(", ");

        sb.append("Ars Nouveau: ").append(isArsNouveauEnabled() ? "enabled" : "disabled");

        // Example result: "Iron's Spellbooks: enabled, Ars Nouveau: disabled".
        return sb.toString();
    }
}
