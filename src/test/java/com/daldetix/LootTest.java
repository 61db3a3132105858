/*
 * Drives mob kills and loot rolls in a game started once with no other mods. Config and
 * CrystalsConfig values are changed between asserts to pin down when crystals drop. kill turns a
 * mob id into an EntityType and returns Launcher's map of drop names to counts. count rolls one
 * table through Loot at a given luck and totals one item. Settings stay changed across tests, so
 * each test first sets what it relies on.
 */
package com.daldetix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.daldetix.config.CrystalsConfig;
import com.daldetix.items.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import standin.Launcher;
import standin.Loot;

/** Mob-death crystals, Fury drops, the Stalwart chest pool and the chest loot modifier, as DaldeTix registers them. */
class LootTest {
    @TempDir
    static Path dir;
    static Launcher game;

    @BeforeAll
    static void start() {
        game = new Launcher(dir, Set.of());
        game.join();
    }

    static Map<String, Integer> kill(String mob, float maxHealth, String killer) {
        return game.kill(new EntityType<>(ResourceLocation.parse(mob)), maxHealth, killer, 1);
    }

    static int count(String table, float luck, Item item) {
        // Each roll gets a freshly created RandomSource.
        return Loot.roll(ResourceLocation.parse(table), RandomSource.create(), luck).stream()
                .filter(stack -> stack.getItem() == item).mapToInt(stack -> stack.getCount()).sum();
    }

    static void mobCrystals(boolean enabled) {
        CrystalsConfig.tempoAmber_MOB_ENABLED.set(enabled);
        CrystalsConfig.furyTopaz_MOB_ENABLED.set(enabled);
        CrystalsConfig.aegisAmethyst_MOB_ENABLED.set(enabled);
    }

    @Test
    void aKilledMobDropsAtMostOneCrystalByItsHealthTier() {
        Config.ENABLE_FURY_MOB_DROPS.set(false);
        mobCrystals(true);
        // A 500-health warden killed by a player drops exactly one crystal, and only from the
        // three mob crystals enabled, with Fury drops switched off.
        Map<String, Integer> drops = kill("minecraft:warden", 500, "player");
        assertEquals(1, drops.values().stream().mapToInt(Integer::intValue).sum());
        assertTrue(List.of("Tempo Amber", "Fury Topaz", "Aegis Amethyst").containsAll(drops.keySet()));
        mobCrystals(false);
        CrystalsConfig.tempoAmber_MOB_ENABLED.set(true);
        // With only the second rate at 1.0, the asserts give these results: a zombie of 50 killed
        // by a mob drops one Tempo Amber. Zombies of 49 and 100 killed by a player drop nothing,
        // and neither does one of 60 with no killer.
        CrystalsConfig.tempoAmber_MOB_RATE_1.set(0.0);
        CrystalsConfig.tempoAmber_MOB_RATE_2.set(1.0);
        CrystalsConfig.tempoAmber_MOB_RATE_3.set(0.0);
        assertEquals(Map.of("Tempo Amber", 1), kill("minecraft:zombie", 50, "mob"));
        assertEquals(Map.of(), kill("minecraft:zombie", 49, "player"));
        assertEquals(Map.of(), kill("minecraft:zombie", 100, "player"));
        assertEquals(Map.of(), kill("minecraft:zombie", 60, "none"));
        CrystalsConfig.tempoAmber_MOB_RATE_1.set(1.0);
        // Even at rate 1.0, a 9-health chicken drops nothing.
        assertEquals(Map.of(), kill("minecraft:chicken", 9, "player"));
    }

    @Test
    void furyDropFollowsTheBlacklistMinimumHealthAndForcedList() {
        mobCrystals(false);
        Config.ENABLE_FURY_MOB_DROPS.set(true);
        // A chance of 1 makes the drop certain, and 100000 makes it all but never happen, as these
        // asserts use them. The Fury drop needs no killer, and 20 max health is the lowest that
        // still drops.
        Config.FURY_LOW_HEALTH_CHANCE.set(1);
        assertEquals(Map.of("Fury Topaz", 1), kill("minecraft:zombie", 20, "none"));
        assertEquals(Map.of(), kill("minecraft:zombie", 19, "none"));
        List<ItemEntity> playerDrops = new ArrayList<>();
        // A dying player's own drops gain no Fury Topaz.
        NeoForge.EVENT_BUS.post(new LivingDropsEvent(game.player, playerDrops));
        assertTrue(playerDrops.isEmpty());
        Config.FURY_BLACKLIST.set(List.of("minecraft:husk"));
        assertEquals(Map.of(), kill("minecraft:husk", 20, "none"));
        // With the low-health chance made near impossible, the 20-health warden still drops. It is
        // rolled with the boss chance instead.
        Config.FURY_LOW_HEALTH_CHANCE.set(100000);
        Config.FURY_BOSS_CHANCE.set(1);
        assertEquals(Map.of("Fury Topaz", 1), kill("minecraft:warden", 20, "none"));
    }

    @Test
    void theStalwartPoolGoesToChestTablesByTheirListChance() {
        Item gem = ModItems.STALWART_EMERALD.get();
        // With the common chance near impossible and the strong one certain, the stronghold
        // corridor gets one emerald and the simple dungeon none. This places those tables in
        // different lists.
        Config.STALWART_COMMON_CHANCE.set(100000);
        Config.STALWART_STRONG_CHANCE.set(1);
        assertEquals(1, count("minecraft:chests/stronghold_corridor", 0, gem));
        assertEquals(0, count("minecraft:chests/simple_dungeon", 0, gem));
        Config.STALWART_COMMON_CHANCE.set(1);
        // A mob table is skipped even at a certain chance, while a chest table from another
        // namespace counts as common.
        assertEquals(0, count("minecraft:entities/zombie", 0, gem));
        assertEquals(1, count("othermod:chests/tower", 0, gem));
        Config.STALWART_MAX_AMOUNT.set(2);
        Config.STALWART_MIN_AMOUNT.set(2);
        assertEquals(2, count("minecraft:chests/buried_treasure", 0, gem));
        // With minimum and maximum both 2, luck 0 gives 2, and luck 3 raises the amount to 8.
        assertEquals(8, count("minecraft:chests/buried_treasure", 3, gem));
        Config.INCLUDE_MODDED_STRUCTURES.set(false);
        // Turning modded structures off excludes chest tables outside the minecraft namespace.
        assertEquals(0, count("othermod:chests/vault", 0, gem));
    }

    @Test
    void theChestModifierAddsEachEnabledCrystalToChestTablesOnly() {
        Item ruby = ModItems.HEART_RUBY.get();
        // At rate 1.0 the weaponsmith chest gains one ruby, a fishing table gains none, and
        // disabling the crystal removes it again.
        CrystalsConfig.heartRuby_CHEST_ENABLED.set(true);
        CrystalsConfig.heartRuby_CHEST_RATE.set(1.0);
        assertEquals(1, count("minecraft:chests/village/village_weaponsmith", 0, ruby));
        assertEquals(0, count("minecraft:gameplay/fishing", 0, ruby));
        CrystalsConfig.heartRuby_CHEST_ENABLED.set(false);
        assertEquals(0, count("minecraft:chests/village/village_weaponsmith", 0, ruby));
    }
}
