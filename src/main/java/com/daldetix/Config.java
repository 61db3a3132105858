/*
 * Declares each setting on one shared ModConfigSpec builder, in the order the static fields
 * initialise, then freezes them into SPEC. The event handlers and upgrade data read each value
 * through get() when they need it, so they see the current config. Chance settings are 1-in-N
 * odds. List settings hold id strings that are matched exactly against entity type or loot table
 * ids.
 */
package com.daldetix;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    /**
     * Every field initializer below appends its entry to this one builder, so each entry has to be
     * defined before SPEC is built.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.ConfigValue<String> CONFIG_VERSION = BUILDER
            .comment("Config version")
            .define("configVersion", "1.0");

    public static final ModConfigSpec.BooleanValue LOG_DIRT_BLOCK = BUILDER
            .comment("Whether to log the dirt block on common setup")
            .define("logDirtBlock", true);

    public static final ModConfigSpec.IntValue MAGIC_NUMBER = BUILDER
            .comment("A magic number")
            .defineInRange("magicNumber", 42, 0, Integer.MAX_VALUE);

    public static final ModConfigSpec.ConfigValue<String> MAGIC_NUMBER_INTRODUCTION = BUILDER
            .comment("Magic number introduction")
            .define("magicNumberIntroduction", "The magic number is... ");

    /**
     * Like the Fury blacklist and the common structures list below, this list may be empty. Each
     * entry must be a string naming a registered item.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> ITEM_STRINGS = BUILDER
            .comment("Example item list")
            .defineListAllowEmpty("items", List.of("minecraft:iron_ingot"), () -> "", Config::validateItemName);

    // ===== Fury Stones (Attack Damage) =====
    public static final ModConfigSpec.IntValue MAX_FURY_STONES = BUILDER
            .comment("Maximum Fury Stones")
            .defineInRange("maxFuryStones", 20, 0, 100);

    // ===== Stalwart Gems (Armor) =====
    public static final ModConfigSpec.IntValue MAX_STALWART_GEMS = BUILDER
            .comment("Maximum Stalwart Gems")
            .defineInRange("maxStalwartGems", 20, 0, 100);

    // ===== Attribute Values =====
    public static final ModConfigSpec.DoubleValue FURY_ATTACK_DAMAGE = BUILDER
            .comment("Attack damage gained per Fury Stone")
            .defineInRange("furyAttackDamage", 1.0, 0.0, 100.0);

    /**
     * Multiplied by the gem count to give one flat armor bonus; at the default 1.0, 20 gems (the
     * default cap) give +20 armor.
     */
    public static final ModConfigSpec.DoubleValue STALWART_ARMOR = BUILDER
            .comment("Armor gained per Stalwart Gem")
            .defineInRange("stalwartArmor", 1.0, 0.0, 100.0);

    // ===== Fury Stone Mob Loot Settings =====
    public static final ModConfigSpec.BooleanValue ENABLE_FURY_MOB_DROPS = BUILDER
            .comment("Enable Fury mob drops")
            .define("enableFuryMobDrops", true);

    public static final ModConfigSpec.BooleanValue ENABLE_FURY_CHEST_LOOT = BUILDER
            .comment("Enable Fury chest loot")
            .define("enableFuryChestLoot", false);

    /**
     * Mobs whose maximum health is below this never roll for a Fury Stone; at the default 20.0 a
     * 10-health mob is skipped and a 20-health mob rolls.
     */
    public static final ModConfigSpec.DoubleValue FURY_MIN_HEALTH = BUILDER
            .defineInRange("furyMinimumHealth", 20.0, 0.0, 100000.0);

    /**
     * 1-in-N odds for mobs from the minimum health up to under 100 max health. The floor of 1
     * keeps the random bound positive, and a value of 1 means a guaranteed drop.
     */
    public static final ModConfigSpec.IntValue FURY_LOW_HEALTH_CHANCE = BUILDER
            .defineInRange("furyLowHealthChance", 200, 1, 100000);

    /**
     * Used for max health from 100 up to under 200; the default of 100 gives a 1% drop chance.
     */
    public static final ModConfigSpec.IntValue FURY_MEDIUM_HEALTH_CHANCE = BUILDER
            .defineInRange("furyMediumHealthChance", 100, 1, 100000);

    public static final ModConfigSpec.IntValue FURY_HIGH_HEALTH_CHANCE = BUILDER
            .defineInRange("furyHighHealthChance", 50, 1, 100000);

    /**
     * Used for max health of 300 and above, and for every mob in the forced list whatever its
     * health.
     */
    public static final ModConfigSpec.IntValue FURY_BOSS_CHANCE = BUILDER
            .defineInRange("furyBossChance", 25, 1, 100000);

    /**
     * Entries are entity type ids such as minecraft:warden, compared as exact strings; the
     * validator checks only that each entry is a string, so an unknown id simply never matches.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> FURY_FORCED_MOBS = BUILDER
            .comment("Mobs that always use boss chance")
            .defineList("furyForcedMobs",
                    List.of("minecraft:warden", "minecraft:wither", "minecraft:ender_dragon"),
                    () -> "",
                    obj -> obj instanceof String);

    /**
     * Checked before the health test, so a listed mob never drops a stone however strong it is.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> FURY_BLACKLIST = BUILDER
            .comment("Mobs that cannot drop Fury Stones")
            .defineListAllowEmpty("furyBlacklist",
                    List.of(),
                    () -> "",
                    obj -> obj instanceof String);

    // ===== Stalwart Gem Chest Loot Settings =====
    public static final ModConfigSpec.BooleanValue ENABLE_STALWART_CHEST_LOOT = BUILDER
            .define("enableStalwartChestLoot", true);

    /**
     * When false, chest tables outside the minecraft namespace are left unchanged.
     */
    public static final ModConfigSpec.BooleanValue INCLUDE_MODDED_STRUCTURES = BUILDER
            .define("includeModdedStructures", true);

    /**
     * These two bound the loot pool's rolls, one gem a roll; luck adds bonus rolls from the same
     * range.
     */
    public static final ModConfigSpec.IntValue STALWART_MIN_AMOUNT = BUILDER
            .defineInRange("stalwartMinimumAmount", 1, 1, 64);

    /**
     * Upper end of both the roll range and the luck bonus range; with min 1, max 3 and no luck, a
     * table adds 1 to 3 gems when the chance passes.
     */
    public static final ModConfigSpec.IntValue STALWART_MAX_AMOUNT = BUILDER
            .defineInRange("stalwartMaximumAmount", 1, 1, 64);

    /**
     * Odds for any chest table that is not in the strong, rare or best list.
     */
    public static final ModConfigSpec.IntValue STALWART_COMMON_CHANCE = BUILDER
            .defineInRange("stalwartCommonChance", 200, 1, 100000);

    /**
     * The strong list is checked first, so a table that is also named in the rare or best list
     * gets this chance.
     */
    public static final ModConfigSpec.IntValue STALWART_STRONG_CHANCE = BUILDER
            .defineInRange("stalwartStrongChance", 100, 1, 100000);

    public static final ModConfigSpec.IntValue STALWART_RARE_CHANCE = BUILDER
            .defineInRange("stalwartRareChance", 50, 1, 100000);

    public static final ModConfigSpec.IntValue STALWART_BEST_CHANCE = BUILDER
            .defineInRange("stalwartBestChance", 25, 1, 100000);

    public static final ModConfigSpec.ConfigValue<List<? extends String>> STALWART_COMMON_STRUCTURES = BUILDER
            .defineListAllowEmpty("stalwartCommonStructures",
                    List.of(),
                    () -> "",
                    obj -> obj instanceof String);

    /**
     * Entries are loot table ids, matched exactly against the name given by the loot table load
     * event.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> STALWART_STRONG_STRUCTURES = BUILDER
            .defineList("stalwartStrongStructures",
                    List.of("minecraft:chests/stronghold_corridor", "minecraft:chests/trial_chambers/reward"),
                    () -> "",
                    obj -> obj instanceof String);

    public static final ModConfigSpec.ConfigValue<List<? extends String>> STALWART_RARE_STRUCTURES = BUILDER
            .defineList("stalwartRareStructures",
                    List.of("minecraft:chests/ancient_city"),
                    () -> "",
                    obj -> obj instanceof String);

    public static final ModConfigSpec.ConfigValue<List<? extends String>> STALWART_BEST_STRUCTURES = BUILDER
            .defineList("stalwartBestStructures",
                    List.of("minecraft:chests/trial_chambers/ominous/reward"),
                    () -> "",
                    obj -> obj instanceof String);

    /**
     * Built after every define above so that it captures all the entries; static fields initialise
     * from top to bottom.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * Accepts only strings that parse as a resource location present in the item registry; the
     * pattern match rejects non-strings before any parsing.
     */
    private static boolean validateItemName(final Object obj) {
        return obj instanceof final String itemName && BuiltInRegistries.ITEM.containsKey(ResourceLocation.parse(itemName));
    }
}
