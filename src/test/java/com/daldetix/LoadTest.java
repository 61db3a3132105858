/*
 * Writes a crystals.toml holding one out-of-range mob rate, then starts and joins a game once with
 * no other mods. The tests check what loading leaves: the daldetix registry entries, the config
 * files, the corrected value and file, the creative tab and the integration status.
 */
package com.daldetix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldetix.compat.CompatibilityManager;
import com.daldetix.config.CrystalsConfig;
import com.daldetix.config.IntegrationConfig;
import com.daldetix.items.ModCreativeTabs;
import com.daldetix.items.ModItems;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import standin.Launcher;

/** Loading the mod as DaldeTix joins it: registers, config files, the creative tab. */
class LoadTest {
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws IOException {
        Path crystals = dir.resolve("config/daldetix/crystals.toml");
        Files.createDirectories(crystals.getParent());
        // 5.0 lies outside the accepted range, so loading must replace it and rewrite the file.
        Files.writeString(crystals, "[\"Heart Ruby\".\"Mob Generation\"]\nrate1 = 5.0\n");
        new Launcher(dir, Set.of()).join();
    }

    private static long countOurs(Registry<?> registry) {
        // Counts only ids in the daldetix namespace, so vanilla entries don't affect the totals.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("daldetix")).count();
    }

    @Test
    void loadingRegistersItemsBlocksAndWritesTheConfigFiles() {
        // The 20 items match the twenty creative tab entries listed below.
        assertEquals(20, countOurs(BuiltInRegistries.ITEM));
        assertEquals(9, countOurs(BuiltInRegistries.BLOCK));
        for (String file : List.of("daldetix-common.toml", "daldetix/crystals.toml", "daldetix/integration.toml", "daldetix/special_crystals.toml")) {
            assertTrue(Files.exists(dir.resolve("config").resolve(file)), file);
        }
    }

    @Test
    void anOutOfRangeValueIsCorrectedInTheFile() throws IOException {
        // The expected number is what loading puts in place of 5.0, and the rewritten file no
        // longer holds the bad line.
        assertEquals(0.013333333333333334, CrystalsConfig.heartRuby_MOB_RATE_1.get());
        assertFalse(Files.readString(dir.resolve("config/daldetix/crystals.toml")).contains("rate1 = 5.0"));
        // A file that holds the defaults, empty lists included, needs no correction.
        Path common = dir.resolve("config/daldetix-common.toml");
        // The timestamp is set back to zero before loading, so an unchanged timestamp afterwards
        // shows the load wrote nothing.
        Files.setLastModifiedTime(common, FileTime.fromMillis(0));
        Config.SPEC.load(common);
        assertEquals(FileTime.fromMillis(0), Files.getLastModifiedTime(common));
    }

    @Test
    void creativeTabListsItsTwentyEntriesInOrder() {
        CreativeModeTab tab = ModCreativeTabs.UPGRADE_CRYSTALS_TAB.get();
        assertEquals("Upgrade Crystals", tab.getDisplayName().getString());
        assertEquals(ModItems.HEART_RUBY.get(), tab.getIconItem().getItem());
        // The expected order is the nine crystals, then the Transmutation Crystal and the Void
        // Onyx, then each crystal's ore in the same crystal order.
        List<String> crystals = List.of("heart_ruby", "tempo_amber", "fury_topaz", "stalwart_emerald", "mystic_aquamarine",
                "arcane_sapphire", "aegis_amethyst", "fortunate_morganite", "swiftness_diamond");
        List<String> expected = new java.util.ArrayList<>(crystals);
        expected.addAll(List.of("transmutation_crystal", "void_onyx"));
        crystals.forEach(crystal -> expected.add(crystal + "_ore"));
        assertEquals(expected, tab.getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList());
    }

    @Test
    void anIntegrationIsOffWhileItsModIsNotLoaded() {
        // Turning the flag on is not enough while the mod is absent, and the status string reports
        // both integrations as disabled.
        IntegrationConfig.IRONS_SPELLBOOKS_ENABLED.set(true);
        assertFalse(CompatibilityManager.isIronsSpellbooksEnabled());
        assertEquals("Iron's Spellbooks: disabled, Ars Nouveau: disabled", CompatibilityManager.getIntegrationStatus());
    }
}
