/*
 * Checks the ore side in a game started once with no other mods. It tests which ore features
 * World.load finds for the current Ore Generation settings, what data generation writes, and which
 * mined ores yield their crystal.
 */
package com.daldetix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldetix.config.CrystalsConfig;
import com.daldetix.items.ModItems;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import standin.Launcher;
import standin.World;

/** Ore blocks, ore features and the Ore Generation toggles. */
class WorldTest {
    @TempDir
    static Path dir;
    static Launcher game;

    @BeforeAll
    static void start() {
        game = new Launcher(dir, Set.of());
        game.join();
    }

    static List<String> ores() {
        return World.load().stream().map(ResourceLocation::toString).toList();
    }

    static int inInventory(Item item) {
        return game.player.getInventory().items.stream().filter(stack -> stack.getItem() == item).mapToInt(stack -> stack.getCount()).sum();
    }

    @Test
    void oresGenerateWhileTheirOreGenerationIsEnabled() {
        // By default only the heart ruby and stalwart emerald ores are enabled. Toggling two
        // settings changes the list, and both are restored afterwards.
        assertEquals(List.of("daldetix:heart_ruby_ore", "daldetix:stalwart_emerald_ore"), ores());
        CrystalsConfig.tempoAmber_ORE_ENABLED.set(true);
        CrystalsConfig.heartRuby_ORE_ENABLED.set(false);
        assertEquals(List.of("daldetix:stalwart_emerald_ore", "daldetix:tempo_amber_ore"), ores());
        CrystalsConfig.tempoAmber_ORE_ENABLED.set(false);
        CrystalsConfig.heartRuby_ORE_ENABLED.set(true);
    }

    @Test
    void dataGenerationWritesTheOreFeaturesMadeWithoutIronsSpellbooks() throws IOException {
        Path output = dir.resolve("generated");
        // Writes the generated files under output, where 14 regular files are expected.
        game.gatherData(output);
        try (Stream<Path> files = Files.walk(output)) {
            assertEquals(14, files.filter(Files::isRegularFile).count());
        }
        JsonObject placed = JsonParser.parseString(Files.readString(output.resolve("data/daldetix/worldgen/placed_feature/heart_ruby_ore.json"))).getAsJsonObject();
        assertEquals("daldetix:heart_ruby_ore", placed.get("feature").getAsString());
        // The placed heart ruby feature names the configured feature of the same id and applies 4
        // placement steps.
        assertEquals(4, placed.getAsJsonArray("placement").size());
    }

    @Test
    void anOreDropsItsCrystalOnlyToAPickaxe() {
        game.execute("hand minecraft:iron_pickaxe");
        game.execute("mine daldetix:heart_ruby_ore");
        // A stack of 0 leaves the hand empty, so the second ore is mined without any tool and
        // yields nothing. The ruby mined earlier went to another slot and is still counted.
        game.execute("hand daldetix:heart_ruby 0");
        game.execute("mine daldetix:stalwart_emerald_ore");
        assertEquals(1, inInventory(ModItems.HEART_RUBY.get()));
        assertEquals(0, inInventory(ModItems.STALWART_EMERALD.get()));
    }
}
