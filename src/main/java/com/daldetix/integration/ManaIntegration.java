/*
 * Turns a player's stored sapphire and aquamarine counts into flat max-mana and mana-regen
 * attribute modifiers for two magic mods, identified by the mod IDs irons_spellbooks and
 * ars_nouveau. update reads both counts and multiplies each by its configured per-use amount. For
 * each mod that is loaded, it hands the result to updateAttribute, which looks up the attribute by
 * ID, drops this code's own modifier and re-adds it with the new total. removeModifiers strips all
 * four modifiers through the same lookup path without checking which mods are loaded.
 */
package com.daldetix.integration;

import com.daldetix.config.CrystalsConfig;
import com.daldetix.data.CrystalAttachments;
import com.daldetix.data.CrystalData;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModList;

/**
 * Applies Mana and Mana Regen modifiers using the attribute IDs
 * of each supported magic mod.
 *
 * Iron's Spellbooks: irons_spellbooks:max_mana / irons_spellbooks:mana_regen
 * Ars Nouveau:       ars_nouveau:ars_nouveau.perk.max_mana
 *                    ars_nouveau:ars_nouveau.perk.mana_regen
 *
 * Existing modifiers are always removed first, so a value of 0 leaves none behind.
 */
public final class ManaIntegration {

    /**
     * Mod IDs checked with ModList before any of that mod's attributes are touched.
     */
    private static final String IRONS_SPELLBOOKS = "irons_spellbooks";
    private static final String ARS_NOUVEAU      = "ars_nouveau";

    private ManaIntegration() {}

    /**
     * There is one fixed modifier ID per target attribute, in the daldetix namespace, so each
     * re-application replaces the earlier modifier instead of stacking a second one beside it.
     */
    private static final ResourceLocation ARCANE_SAPPHIRE_IRONS = ResourceLocation.fromNamespaceAndPath("daldetix", "arcane_sapphire_irons_max_mana");
    private static final ResourceLocation ARCANE_SAPPHIRE_ARS = ResourceLocation.fromNamespaceAndPath("daldetix", "arcane_sapphire_ars_max_mana");
    private static final ResourceLocation MYSTIC_AQUAMARINE_IRONS = ResourceLocation.fromNamespaceAndPath("daldetix", "mystic_aquamarine_irons_mana_regen");
    private static final ResourceLocation MYSTIC_AQUAMARINE_ARS = ResourceLocation.fromNamespaceAndPath("daldetix", "mystic_aquamarine_ars_mana_regen");

    // =========================================================================
    // Attribute IDs
    // =========================================================================

    // Iron's Spellbooks
    private static final ResourceLocation IRONS_MAX_MANA     =
            ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "max_mana");
    private static final ResourceLocation IRONS_MANA_REGEN   =
            ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "mana_regen");

    // Ars Nouveau
    private static final ResourceLocation ARS_MAX_MANA       =
            ResourceLocation.fromNamespaceAndPath("ars_nouveau", "ars_nouveau.perk.max_mana");
    private static final ResourceLocation ARS_MANA_REGEN     =
            ResourceLocation.fromNamespaceAndPath("ars_nouveau", "ars_nouveau.perk.mana_regen");

    // =========================================================================
    // Public API
    // =========================================================================

    /** Reads crystal counts and pushes the correct modifier values to whichever mods are loaded. */
    public static void update(Player player) {
        CrystalData data = player.getData(CrystalAttachments.PLAYER_CRYSTALS.value());
        int sapphires    = data.getArcaneSapphire();
        int aquamarines  = data.getMysticAquamarine();

        // Bonuses come from the stored totals, not from a per-use increment, so repeated calls
        // give the same result; for example, with a per-use amount of 10, three sapphires give a
        // modifier of 30.
        double maxManaBonus   = sapphires   * CrystalsConfig.arcaneSapphire_MANA_PER_USE.get();
        double manaRegenBonus = aquamarines * CrystalsConfig.mysticAquamarine_MANA_REGEN_PER_USE.get();

        // Both totals are always computed, but a mod's attributes are touched only when that mod
        // is loaded; with neither loaded, nothing changes.
        if (ModList.get().isLoaded(IRONS_SPELLBOOKS)) {
            updateAttribute(player, IRONS_MAX_MANA,   ARCANE_SAPPHIRE_IRONS,   maxManaBonus);
            updateAttribute(player, IRONS_MANA_REGEN, MYSTIC_AQUAMARINE_IRONS, manaRegenBonus);
        }

        if (ModList.get().isLoaded(ARS_NOUVEAU)) {
            updateAttribute(player, ARS_MAX_MANA,   ARCANE_SAPPHIRE_ARS,   maxManaBonus);
            updateAttribute(player, ARS_MANA_REGEN, MYSTIC_AQUAMARINE_ARS, manaRegenBonus);
        }
    }

    private static void updateAttribute(Player player, ResourceLocation attributeId, ResourceLocation modifierId, double bonus) {
        // The registry lookup is empty when no attribute has this ID, so an absent mod ends here
        // without error.
        Holder<Attribute> attr = BuiltInRegistries.ATTRIBUTE.getHolder(attributeId).orElse(null);
        if (attr == null) return;

        AttributeInstance instance = player.getAttribute(attr);
        // A player can lack an instance for an attribute that is registered; then there is nothing
        // to modify.
        if (instance == null) return;

        // Removing before adding keeps one modifier per ID, since AttributeInstance refuses to add
        // a modifier whose ID is already applied.
        instance.removeModifier(modifierId);

        // Only an exact zero skips the re-add, so a zero total leaves no modifier, while any other
        // value, including a negative one, is added back.
        if (bonus == 0.0) return;

        // ADD_VALUE adds the bonus to the attribute's base; a permanent modifier is saved with the
        // player's data.
        instance.addPermanentModifier(new AttributeModifier(
                modifierId, bonus, AttributeModifier.Operation.ADD_VALUE));
    }

    /** Removes all mana/mana-regen modifiers applied to this player. */
    public static void removeModifiers(Player player) {
        // Runs for all four pairs whether or not the mods are loaded; unregistered attributes drop
        // out at the registry lookup.
        removeAttributeModifier(player, IRONS_MAX_MANA,   ARCANE_SAPPHIRE_IRONS);
        removeAttributeModifier(player, IRONS_MANA_REGEN, MYSTIC_AQUAMARINE_IRONS);
        removeAttributeModifier(player, ARS_MAX_MANA,     ARCANE_SAPPHIRE_ARS);
        removeAttributeModifier(player, ARS_MANA_REGEN,   MYSTIC_AQUAMARINE_ARS);
    }

    /**
     * This uses the same lookup and null checks as updateAttribute but never re-adds, so each
     * modifier ID passed to it ends up absent from the player.
     */
    private static void removeAttributeModifier(Player player, ResourceLocation attributeId, ResourceLocation modifierId) {
        Holder<Attribute> attr = BuiltInRegistries.ATTRIBUTE.getHolder(attributeId).orElse(null);
        if (attr == null) return;
        AttributeInstance instance = player.getAttribute(attr);
        if (instance == null) return;
        instance.removeModifier(modifierId);
    }
}
