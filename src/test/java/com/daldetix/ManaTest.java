/*
 * Starts the game with irons_spellbooks and ars_nouveau reported as loaded. The tests check that
 * mana crystals raise both mods' attributes, how CompatibilityManager ranks its settings, and
 * which ores World.load finds. value looks an attribute up by id, and orElseThrow fails the test
 * if that id is not registered.
 */
package com.daldetix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldetix.compat.CompatibilityManager;
import com.daldetix.config.IntegrationConfig;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import standin.Launcher;
import standin.World;

/** With both magic mods loaded: mana crystals, the integration rules and the mana ores. */
class ManaTest {
    @TempDir
    static Path dir;
    static Launcher game;

    @BeforeAll
    static void start() {
        game = new Launcher(dir, Set.of("irons_spellbooks", "ars_nouveau"));
        game.join();
    }

    static double value(String attribute) {
        return game.player.getAttribute(BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.parse(attribute)).orElseThrow()).getValue();
    }

    @Test
    void manaCrystalsRaiseBothModsAttributesUntilTheVoidOnyx() {
        // Two sapphires and one aquamarine give max mana 300 in both mods, which is base 100 plus
        // 100 per sapphire, and mana regen 1.1, which is 1.0 plus 0.1. The tolerance covers the
        // floating sum. The onyx brings back 100 and 1.0.
        game.execute("hand daldetix:arcane_sapphire 2");
        game.execute("use sneak");
        game.execute("hand daldetix:mystic_aquamarine");
        game.execute("use");
        assertEquals(300.0, value("irons_spellbooks:max_mana"));
        assertEquals(300.0, value("ars_nouveau:ars_nouveau.perk.max_mana"));
        assertEquals(1.1, value("irons_spellbooks:mana_regen"), 1e-9);
        assertEquals(1.1, value("ars_nouveau:ars_nouveau.perk.mana_regen"), 1e-9);
        game.execute("hand daldetix:void_onyx");
        game.execute("use");
        assertEquals(100.0, value("irons_spellbooks:max_mana"));
        assertEquals(1.0, value("ars_nouveau:ars_nouveau.perk.mana_regen"));
    }

    @Test
    void forceDisableWinsThenAutoDetectThenTheExplicitFlag() {
        // Auto-detect turns Ars Nouveau on because it is loaded. With auto-detect off the explicit
        // flag decides, and force-disable overrides both. The last two settings are reset so later
        // tests see auto-detection again.
        assertTrue(CompatibilityManager.isArsNouveauEnabled());
        IntegrationConfig.AUTO_DETECT.set(false);
        assertFalse(CompatibilityManager.isArsNouveauEnabled());
        IntegrationConfig.ARS_NOUVEAU_ENABLED.set(true);
        assertTrue(CompatibilityManager.isArsNouveauEnabled());
        IntegrationConfig.ARS_NOUVEAU_FORCE_DISABLE.set(true);
        assertFalse(CompatibilityManager.isArsNouveauEnabled());
        assertTrue(CompatibilityManager.isIronsSpellbooksEnabled() == IntegrationConfig.IRONS_SPELLBOOKS_ENABLED.get());
        IntegrationConfig.AUTO_DETECT.set(true);
        IntegrationConfig.ARS_NOUVEAU_FORCE_DISABLE.set(false);
    }

    @Test
    void theArcaneSapphireOreGeneratesWithIronsSpellbooks() {
        // With Iron's Spellbooks loaded, the arcane sapphire ore joins the two default ores, and
        // the expected ids are in alphabetical order.
        assertEquals(List.of("daldetix:arcane_sapphire_ore", "daldetix:heart_ruby_ore", "daldetix:stalwart_emerald_ore"),
                World.load().stream().map(ResourceLocation::toString).toList());
    }
}
