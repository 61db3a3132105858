/*
 * Declares the mod's server-side tunables for nine upgrade crystals as one NeoForge config spec,
 * built once when the class initializes. A single shared builder is walked through a fixed
 * push/pop sequence, so each crystal gets its own table with four sub-tables: Stats, Mob
 * Generation, Chest Generation and Ore Generation. Each define call returns a typed handle that is
 * stored in a public static final field, and callers read the live value from those handles. SPEC
 * is built only after every handle has been defined, and it is the object the config system loads
 * and saves.
 */
package com.daldetix.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Holds only static members, is final, and has a private constructor, so it works purely as a
 * namespace for the handles and the spec.
 */
public final class CrystalsConfig {
    /**
     * Blocks instantiation, because every member is static and an instance would carry no state.
     */
    private CrystalsConfig() {}

    /**
     * Used only inside the static block below; its push/pop calls keep a current path, and every
     * define call attaches its key under whatever path is open at that moment.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    // ── Heart Ruby ──────────────────────────────────────────────────────────
    public static final ModConfigSpec.IntValue heartRuby_MAX;
    /**
     * Positive amount added per use, stored as a double; the range below rejects negatives, so the
     * value can never lower health.
     */
    public static final ModConfigSpec.DoubleValue heartRuby_HEALTH_PER_USE;
    /**
     * Toggles whether mobs are a source of this crystal; it is paired with the four mob rates
     * below, which are stored even while this is false.
     */
    public static final ModConfigSpec.BooleanValue heartRuby_MOB_ENABLED;
    /**
     * The four mob rates share the range 0.0 to 1.0 and, by default, rise from 1/75 through 0.02
     * and 0.04 up to 1.0, so rate1 is the smallest and rate4 the largest.
     */
    public static final ModConfigSpec.DoubleValue heartRuby_MOB_RATE_1;
    public static final ModConfigSpec.DoubleValue heartRuby_MOB_RATE_2;
    public static final ModConfigSpec.DoubleValue heartRuby_MOB_RATE_3;
    public static final ModConfigSpec.DoubleValue heartRuby_MOB_RATE_4;
    /**
     * Chest source toggle, kept separate from the mob toggle so that each source can be switched
     * on or off by itself.
     */
    public static final ModConfigSpec.BooleanValue heartRuby_CHEST_ENABLED;
    /**
     * One chance in the range 0.0 to 1.0, with a default of 1/75 like mob rate1.
     */
    public static final ModConfigSpec.DoubleValue heartRuby_CHEST_RATE;
    /**
     * Ore generation has only a toggle, with no rate, so its frequency is set outside this spec.
     */
    public static final ModConfigSpec.BooleanValue heartRuby_ORE_ENABLED;

    // ── Tempo Amber ─────────────────────────────────────────────────────────
    public static final ModConfigSpec.IntValue tempoAmber_MAX;
    /**
     * Attack-speed amount per use, with a default of 1.0 and a range of 0 up to Double.MAX_VALUE.
     */
    public static final ModConfigSpec.DoubleValue tempoAmber_ATTACK_SPEED_PER_USE;
    public static final ModConfigSpec.BooleanValue tempoAmber_MOB_ENABLED;
    public static final ModConfigSpec.DoubleValue tempoAmber_MOB_RATE_1;
    public static final ModConfigSpec.DoubleValue tempoAmber_MOB_RATE_2;
    public static final ModConfigSpec.DoubleValue tempoAmber_MOB_RATE_3;
    public static final ModConfigSpec.DoubleValue tempoAmber_MOB_RATE_4;
    public static final ModConfigSpec.BooleanValue tempoAmber_CHEST_ENABLED;
    public static final ModConfigSpec.DoubleValue tempoAmber_CHEST_RATE;
    public static final ModConfigSpec.BooleanValue tempoAmber_ORE_ENABLED;

    // ── Fury Topaz ──────────────────────────────────────────────────────────
    public static final ModConfigSpec.IntValue furyTopaz_MAX;
    /**
     * Attack-damage amount per use, with the same range as the other per-use doubles.
     */
    public static final ModConfigSpec.DoubleValue furyTopaz_ATTACK_DAMAGE_PER_USE;
    public static final ModConfigSpec.BooleanValue furyTopaz_MOB_ENABLED;
    public static final ModConfigSpec.DoubleValue furyTopaz_MOB_RATE_1;
    public static final ModConfigSpec.DoubleValue furyTopaz_MOB_RATE_2;
    public static final ModConfigSpec.DoubleValue furyTopaz_MOB_RATE_3;
    public static final ModConfigSpec.DoubleValue furyTopaz_MOB_RATE_4;
    public static final ModConfigSpec.BooleanValue furyTopaz_CHEST_ENABLED;
    public static final ModConfigSpec.DoubleValue furyTopaz_CHEST_RATE;
    public static final ModConfigSpec.BooleanValue furyTopaz_ORE_ENABLED;

    // ── Stalwart Emerald ────────────────────────────────────────────────────
    public static final ModConfigSpec.IntValue stalwartEmerald_MAX;
    /**
     * Armor amount per use, with a default of 2.0.
     */
    public static final ModConfigSpec.DoubleValue stalwartEmerald_ARMOR_PER_USE;
    public static final ModConfigSpec.BooleanValue stalwartEmerald_MOB_ENABLED;
    public static final ModConfigSpec.DoubleValue stalwartEmerald_MOB_RATE_1;
    public static final ModConfigSpec.DoubleValue stalwartEmerald_MOB_RATE_2;
    public static final ModConfigSpec.DoubleValue stalwartEmerald_MOB_RATE_3;
    public static final ModConfigSpec.DoubleValue stalwartEmerald_MOB_RATE_4;
    public static final ModConfigSpec.BooleanValue stalwartEmerald_CHEST_ENABLED;
    public static final ModConfigSpec.DoubleValue stalwartEmerald_CHEST_RATE;
    public static final ModConfigSpec.BooleanValue stalwartEmerald_ORE_ENABLED;

    // ── Mystic Aquamarine ───────────────────────────────────────────────────
    public static final ModConfigSpec.IntValue mysticAquamarine_MAX;
    /**
     * Unlike the other per-use values, this one is a fraction: 0.10 means 10 percent per use, as
     * its config comment states.
     */
    public static final ModConfigSpec.DoubleValue mysticAquamarine_MANA_REGEN_PER_USE;
    public static final ModConfigSpec.BooleanValue mysticAquamarine_MOB_ENABLED;
    public static final ModConfigSpec.DoubleValue mysticAquamarine_MOB_RATE_1;
    public static final ModConfigSpec.DoubleValue mysticAquamarine_MOB_RATE_2;
    public static final ModConfigSpec.DoubleValue mysticAquamarine_MOB_RATE_3;
    public static final ModConfigSpec.DoubleValue mysticAquamarine_MOB_RATE_4;
    public static final ModConfigSpec.BooleanValue mysticAquamarine_CHEST_ENABLED;
    public static final ModConfigSpec.DoubleValue mysticAquamarine_CHEST_RATE;
    public static final ModConfigSpec.BooleanValue mysticAquamarine_ORE_ENABLED;

    // ── Arcane Sapphire ─────────────────────────────────────────────────────
    public static final ModConfigSpec.IntValue arcaneSapphire_MAX;
    /**
     * Flat mana amount per use, with a default of 100.0, which is the largest per-use default in
     * the file.
     */
    public static final ModConfigSpec.DoubleValue arcaneSapphire_MANA_PER_USE;
    public static final ModConfigSpec.BooleanValue arcaneSapphire_MOB_ENABLED;
    public static final ModConfigSpec.DoubleValue arcaneSapphire_MOB_RATE_1;
    public static final ModConfigSpec.DoubleValue arcaneSapphire_MOB_RATE_2;
    public static final ModConfigSpec.DoubleValue arcaneSapphire_MOB_RATE_3;
    public static final ModConfigSpec.DoubleValue arcaneSapphire_MOB_RATE_4;
    public static final ModConfigSpec.BooleanValue arcaneSapphire_CHEST_ENABLED;
    public static final ModConfigSpec.DoubleValue arcaneSapphire_CHEST_RATE;
    public static final ModConfigSpec.BooleanValue arcaneSapphire_ORE_ENABLED;

    // ── Aegis Amethyst ──────────────────────────────────────────────────────
    public static final ModConfigSpec.IntValue aegisAmethyst_MAX;
    /**
     * Armor-toughness amount per use, with a default of 1.0.
     */
    public static final ModConfigSpec.DoubleValue aegisAmethyst_ARMOR_TOUGHNESS_PER_USE;
    public static final ModConfigSpec.BooleanValue aegisAmethyst_MOB_ENABLED;
    public static final ModConfigSpec.DoubleValue aegisAmethyst_MOB_RATE_1;
    public static final ModConfigSpec.DoubleValue aegisAmethyst_MOB_RATE_2;
    public static final ModConfigSpec.DoubleValue aegisAmethyst_MOB_RATE_3;
    public static final ModConfigSpec.DoubleValue aegisAmethyst_MOB_RATE_4;
    public static final ModConfigSpec.BooleanValue aegisAmethyst_CHEST_ENABLED;
    public static final ModConfigSpec.DoubleValue aegisAmethyst_CHEST_RATE;
    public static final ModConfigSpec.BooleanValue aegisAmethyst_ORE_ENABLED;

    // ── Fortunate Morganite ─────────────────────────────────────────────────
    public static final ModConfigSpec.IntValue fortunateMorganite_MAX;
    /**
     * Luck amount per use, with a default of 1.0.
     */
    public static final ModConfigSpec.DoubleValue fortunateMorganite_LUCK_PER_USE;
    public static final ModConfigSpec.BooleanValue fortunateMorganite_MOB_ENABLED;
    public static final ModConfigSpec.DoubleValue fortunateMorganite_MOB_RATE_1;
    public static final ModConfigSpec.DoubleValue fortunateMorganite_MOB_RATE_2;
    public static final ModConfigSpec.DoubleValue fortunateMorganite_MOB_RATE_3;
    public static final ModConfigSpec.DoubleValue fortunateMorganite_MOB_RATE_4;
    public static final ModConfigSpec.BooleanValue fortunateMorganite_CHEST_ENABLED;
    public static final ModConfigSpec.DoubleValue fortunateMorganite_CHEST_RATE;
    public static final ModConfigSpec.BooleanValue fortunateMorganite_ORE_ENABLED;

    // ── Swiftness Diamond ───────────────────────────────────────────────────
    public static final ModConfigSpec.IntValue swiftnessDiamond_MAX;
    /**
     * Movement-speed amount per use; its default of 0.01 is far smaller than the other per-use
     * defaults, so it needs fine-grained edits.
     */
    public static final ModConfigSpec.DoubleValue swiftnessDiamond_MOVEMENT_SPEED_PER_USE;
    public static final ModConfigSpec.BooleanValue swiftnessDiamond_MOB_ENABLED;
    public static final ModConfigSpec.DoubleValue swiftnessDiamond_MOB_RATE_1;
    public static final ModConfigSpec.DoubleValue swiftnessDiamond_MOB_RATE_2;
    public static final ModConfigSpec.DoubleValue swiftnessDiamond_MOB_RATE_3;
    public static final ModConfigSpec.DoubleValue swiftnessDiamond_MOB_RATE_4;
    public static final ModConfigSpec.BooleanValue swiftnessDiamond_CHEST_ENABLED;
    public static final ModConfigSpec.DoubleValue swiftnessDiamond_CHEST_RATE;
    public static final ModConfigSpec.BooleanValue swiftnessDiamond_ORE_ENABLED;

    /**
     * Assigned last in the static block; Java needs every static final here assigned exactly once
     * during class initialization, so a removed define line stops the class from building.
     */
    public static final ModConfigSpec SPEC;

    static {
        // ── Heart Ruby ──────────────────────────────────────────────────────
        BUILDER.push("Heart Ruby");
        // Opens the Stats sub-table inside the crystal's table; keys such as max repeat in every
        // crystal but stay distinct because each one sits under its own crystal path.
        BUILDER.push("Stats");
        // The text passed to comment is written above the key in the file; the Default figure in
        // that text is plain text, so it must be edited by hand whenever the literal default
        // changes.
        heartRuby_MAX = BUILDER.comment("Maximum number of Heart Ruby upgrades a player can have. Default: 100.")
                .defineInRange("max", 100, 0, Integer.MAX_VALUE);
        // Allows 0 up to Double.MAX_VALUE, so zero turns the stat gain off while negative entries
        // fall outside the range.
        heartRuby_HEALTH_PER_USE = BUILDER.comment("Maximum health increase per Heart Ruby. Default: 2.0.")
                .defineInRange("healthPerUse", 2.0, 0, Double.MAX_VALUE);
        // Closes Stats; without this pop, Mob Generation would nest inside Stats instead of
        // sitting beside it.
        BUILDER.pop();
        // Mob Generation holds the toggle and four rates, so its keys read enabled, rate1, rate2,
        // rate3 and rate4.
        BUILDER.push("Mob Generation");
        // Defaults to false, so by default Heart Ruby does not come from mobs.
        heartRuby_MOB_ENABLED = BUILDER.define("enabled", false);
        // The default 0.013333333333333334 is the double nearest 1/75; the bounds 0.0 and 1.0
        // limit the value to a probability-like scale.
        heartRuby_MOB_RATE_1 = BUILDER.defineInRange("rate1", 0.013333333333333334, 0.0, 1.0);
        heartRuby_MOB_RATE_2 = BUILDER.defineInRange("rate2", 0.02, 0.0, 1.0);
        heartRuby_MOB_RATE_3 = BUILDER.defineInRange("rate3", 0.04, 0.0, 1.0);
        // At the upper bound of 1.0 by default, the same value every crystal uses for rate4.
        heartRuby_MOB_RATE_4 = BUILDER.defineInRange("rate4", 1.0, 0.0, 1.0);
        BUILDER.pop();
        // Chest Generation has one toggle and one rate under the keys enabled and rate.
        BUILDER.push("Chest Generation");
        heartRuby_CHEST_ENABLED = BUILDER.define("enabled", false);
        heartRuby_CHEST_RATE = BUILDER.defineInRange("rate", 0.013333333333333334, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Ore Generation");
        // True by default, so ore is Heart Ruby's only default-enabled source; in every crystal,
        // exactly one of mob, chest or ore defaults to true.
        heartRuby_ORE_ENABLED = BUILDER.define("enabled", true);
        // Closes Ore Generation and returns to the Heart Ruby table.
        BUILDER.pop();
        // The second pop closes the crystal's own table, so the next push starts at the top level;
        // each crystal block pushes five times and pops five times.
        BUILDER.pop();

        // ── Tempo Amber ─────────────────────────────────────────────────────
        BUILDER.push("Tempo Amber");
        // Tempo Amber repeats the Heart Ruby layout exactly; only its defaults and its stat key
        // name differ.
        BUILDER.push("Stats");
        // A default cap of 10, one tenth of Heart Ruby's default.
        tempoAmber_MAX = BUILDER.comment("Maximum number of Tempo Amber upgrades. Default: 10.")
                .defineInRange("max", 10, 0, Integer.MAX_VALUE);
        tempoAmber_ATTACK_SPEED_PER_USE = BUILDER.comment("Attack speed increase per Tempo Amber. Default: 1.0.")
                .defineInRange("attackSpeedPerUse", 1.0, 0, Double.MAX_VALUE);
        BUILDER.pop();
        BUILDER.push("Mob Generation");
        // True by default, so mobs are Tempo Amber's one default source.
        tempoAmber_MOB_ENABLED = BUILDER.define("enabled", true);
        tempoAmber_MOB_RATE_1 = BUILDER.defineInRange("rate1", 0.013333333333333334, 0.0, 1.0);
        tempoAmber_MOB_RATE_2 = BUILDER.defineInRange("rate2", 0.02, 0.0, 1.0);
        tempoAmber_MOB_RATE_3 = BUILDER.defineInRange("rate3", 0.04, 0.0, 1.0);
        tempoAmber_MOB_RATE_4 = BUILDER.defineInRange("rate4", 1.0, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Chest Generation");
        // Chest is off by default, but its rate still defaults to 1/75 so that turning it on gives
        // it a value at once.
        tempoAmber_CHEST_ENABLED = BUILDER.define("enabled", false);
        tempoAmber_CHEST_RATE = BUILDER.defineInRange("rate", 0.013333333333333334, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Ore Generation");
        // False by default, so the ore toggle for this crystal does nothing unless it is enabled.
        tempoAmber_ORE_ENABLED = BUILDER.define("enabled", false);
        BUILDER.pop();
        // Closes Tempo Amber, so the key path returns to the top level.
        BUILDER.pop();

        // ── Fury Topaz ──────────────────────────────────────────────────────
        BUILDER.push("Fury Topaz");
        // Fury Topaz uses the same five-table layout.
        BUILDER.push("Stats");
        // A default cap of 20.
        furyTopaz_MAX = BUILDER.comment("Maximum number of Fury Topaz upgrades. Default: 20.")
                .defineInRange("max", 20, 0, Integer.MAX_VALUE);
        furyTopaz_ATTACK_DAMAGE_PER_USE = BUILDER.comment("Attack damage increase per Fury Topaz. Default: 1.0.")
                .defineInRange("attackDamagePerUse", 1.0, 0, Double.MAX_VALUE);
        BUILDER.pop();
        BUILDER.push("Mob Generation");
        // True by default, so Fury Topaz's one default source is mobs.
        furyTopaz_MOB_ENABLED = BUILDER.define("enabled", true);
        furyTopaz_MOB_RATE_1 = BUILDER.defineInRange("rate1", 0.013333333333333334, 0.0, 1.0);
        furyTopaz_MOB_RATE_2 = BUILDER.defineInRange("rate2", 0.02, 0.0, 1.0);
        furyTopaz_MOB_RATE_3 = BUILDER.defineInRange("rate3", 0.04, 0.0, 1.0);
        furyTopaz_MOB_RATE_4 = BUILDER.defineInRange("rate4", 1.0, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Chest Generation");
        furyTopaz_CHEST_ENABLED = BUILDER.define("enabled", false);
        furyTopaz_CHEST_RATE = BUILDER.defineInRange("rate", 0.013333333333333334, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Ore Generation");
        // False by default, matching Tempo Amber's source setup.
        furyTopaz_ORE_ENABLED = BUILDER.define("enabled", false);
        BUILDER.pop();
        // Closes Fury Topaz.
        BUILDER.pop();

        // ── Stalwart Emerald ────────────────────────────────────────────────
        BUILDER.push("Stalwart Emerald");
        // Stalwart Emerald uses the same five-table layout.
        BUILDER.push("Stats");
        // A default cap of 40.
        stalwartEmerald_MAX = BUILDER.comment("Maximum number of Stalwart Emerald upgrades. Default: 40.")
                .defineInRange("max", 40, 0, Integer.MAX_VALUE);
        stalwartEmerald_ARMOR_PER_USE = BUILDER.comment("Armor increase per Stalwart Emerald. Default: 2.0.")
                .defineInRange("armorPerUse", 2.0, 0, Double.MAX_VALUE);
        BUILDER.pop();
        BUILDER.push("Mob Generation");
        // False by default; this crystal's default source is ore instead.
        stalwartEmerald_MOB_ENABLED = BUILDER.define("enabled", false);
        stalwartEmerald_MOB_RATE_1 = BUILDER.defineInRange("rate1", 0.013333333333333334, 0.0, 1.0);
        stalwartEmerald_MOB_RATE_2 = BUILDER.defineInRange("rate2", 0.02, 0.0, 1.0);
        stalwartEmerald_MOB_RATE_3 = BUILDER.defineInRange("rate3", 0.04, 0.0, 1.0);
        stalwartEmerald_MOB_RATE_4 = BUILDER.defineInRange("rate4", 1.0, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Chest Generation");
        stalwartEmerald_CHEST_ENABLED = BUILDER.define("enabled", false);
        stalwartEmerald_CHEST_RATE = BUILDER.defineInRange("rate", 0.013333333333333334, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Ore Generation");
        // True by default, so Stalwart Emerald is one of the three crystals whose default source
        // is ore.
        stalwartEmerald_ORE_ENABLED = BUILDER.define("enabled", true);
        BUILDER.pop();
        // Closes Stalwart Emerald.
        BUILDER.pop();

        // ── Mystic Aquamarine ───────────────────────────────────────────────
        BUILDER.push("Mystic Aquamarine");
        // Mystic Aquamarine uses the same five-table layout.
        BUILDER.push("Stats");
        mysticAquamarine_MAX = BUILDER.comment("Maximum number of Mystic Aquamarine upgrades. Default: 10.")
                .defineInRange("max", 10, 0, Integer.MAX_VALUE);
        // This config comment is the only one in the file that states the unit: a decimal fraction
        // where 0.10 equals 10 percent. The range still allows values above 1.0.
        mysticAquamarine_MANA_REGEN_PER_USE = BUILDER.comment("Mana regeneration increase per Mystic Aquamarine. This value is a percentage represented as a decimal. Default: 10% (0.10).")
                .defineInRange("manaRegenPerUse", 0.10, 0, Double.MAX_VALUE);
        BUILDER.pop();
        BUILDER.push("Mob Generation");
        // False by default, since chest is this crystal's default source.
        mysticAquamarine_MOB_ENABLED = BUILDER.define("enabled", false);
        mysticAquamarine_MOB_RATE_1 = BUILDER.defineInRange("rate1", 0.013333333333333334, 0.0, 1.0);
        mysticAquamarine_MOB_RATE_2 = BUILDER.defineInRange("rate2", 0.02, 0.0, 1.0);
        mysticAquamarine_MOB_RATE_3 = BUILDER.defineInRange("rate3", 0.04, 0.0, 1.0);
        mysticAquamarine_MOB_RATE_4 = BUILDER.defineInRange("rate4", 1.0, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Chest Generation");
        // True by default, so Mystic Aquamarine is one of the three crystals whose default source
        // is chests.
        mysticAquamarine_CHEST_ENABLED = BUILDER.define("enabled", true);
        // Uses the same 1/75 default as every other chest rate.
        mysticAquamarine_CHEST_RATE = BUILDER.defineInRange("rate", 0.013333333333333334, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Ore Generation");
        mysticAquamarine_ORE_ENABLED = BUILDER.define("enabled", false);
        BUILDER.pop();
        // Closes Mystic Aquamarine.
        BUILDER.pop();

        // ── Arcane Sapphire ─────────────────────────────────────────────────
        BUILDER.push("Arcane Sapphire");
        // Arcane Sapphire uses the same five-table layout.
        BUILDER.push("Stats");
        // A default cap of 50.
        arcaneSapphire_MAX = BUILDER.comment("Maximum number of Arcane Sapphire upgrades. Default: 50.")
                .defineInRange("max", 50, 0, Integer.MAX_VALUE);
        // The literal 100.0 is a double because defineInRange here yields a DoubleValue; an int
        // literal would choose the integer overload instead.
        arcaneSapphire_MANA_PER_USE = BUILDER.comment("Maximum mana increase per Arcane Sapphire. Default: 100.")
                .defineInRange("manaPerUse", 100.0, 0, Double.MAX_VALUE);
        BUILDER.pop();
        BUILDER.push("Mob Generation");
        // False by default; ore is this crystal's default source.
        arcaneSapphire_MOB_ENABLED = BUILDER.define("enabled", false);
        arcaneSapphire_MOB_RATE_1 = BUILDER.defineInRange("rate1", 0.013333333333333334, 0.0, 1.0);
        arcaneSapphire_MOB_RATE_2 = BUILDER.defineInRange("rate2", 0.02, 0.0, 1.0);
        arcaneSapphire_MOB_RATE_3 = BUILDER.defineInRange("rate3", 0.04, 0.0, 1.0);
        arcaneSapphire_MOB_RATE_4 = BUILDER.defineInRange("rate4", 1.0, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Chest Generation");
        arcaneSapphire_CHEST_ENABLED = BUILDER.define("enabled", false);
        arcaneSapphire_CHEST_RATE = BUILDER.defineInRange("rate", 0.013333333333333334, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Ore Generation");
        // True by default, which makes Arcane Sapphire the third ore-default crystal.
        arcaneSapphire_ORE_ENABLED = BUILDER.define("enabled", true);
        BUILDER.pop();
        // Closes Arcane Sapphire.
        BUILDER.pop();

        // ── Aegis Amethyst ──────────────────────────────────────────────────
        BUILDER.push("Aegis Amethyst");
        // Aegis Amethyst uses the same five-table layout.
        BUILDER.push("Stats");
        // A default cap of 20, the same as Fury Topaz.
        aegisAmethyst_MAX = BUILDER.comment("Maximum number of Aegis Amethyst upgrades. Default: 20.")
                .defineInRange("max", 20, 0, Integer.MAX_VALUE);
        aegisAmethyst_ARMOR_TOUGHNESS_PER_USE = BUILDER.comment("Armor toughness increase per Aegis Amethyst. Default: 1.0.")
                .defineInRange("armorToughnessPerUse", 1.0, 0, Double.MAX_VALUE);
        BUILDER.pop();
        BUILDER.push("Mob Generation");
        // True by default, so Aegis Amethyst is the third crystal whose default source is mobs.
        aegisAmethyst_MOB_ENABLED = BUILDER.define("enabled", true);
        aegisAmethyst_MOB_RATE_1 = BUILDER.defineInRange("rate1", 0.013333333333333334, 0.0, 1.0);
        aegisAmethyst_MOB_RATE_2 = BUILDER.defineInRange("rate2", 0.02, 0.0, 1.0);
        aegisAmethyst_MOB_RATE_3 = BUILDER.defineInRange("rate3", 0.04, 0.0, 1.0);
        aegisAmethyst_MOB_RATE_4 = BUILDER.defineInRange("rate4", 1.0, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Chest Generation");
        aegisAmethyst_CHEST_ENABLED = BUILDER.define("enabled", false);
        // Still stored while chests are off, so that turning chests on uses this rate right away.
        aegisAmethyst_CHEST_RATE = BUILDER.defineInRange("rate", 0.013333333333333334, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Ore Generation");
        aegisAmethyst_ORE_ENABLED = BUILDER.define("enabled", false);
        BUILDER.pop();
        // Closes Aegis Amethyst.
        BUILDER.pop();

        // ── Fortunate Morganite ─────────────────────────────────────────────
        BUILDER.push("Fortunate Morganite");
        // Fortunate Morganite uses the same five-table layout.
        BUILDER.push("Stats");
        // A default cap of 10.
        fortunateMorganite_MAX = BUILDER.comment("Maximum number of Fortunate Morganite upgrades. Default: 10.")
                .defineInRange("max", 10, 0, Integer.MAX_VALUE);
        fortunateMorganite_LUCK_PER_USE = BUILDER.comment("Luck increase per Fortunate Morganite. Default: 1.0.")
                .defineInRange("luckPerUse", 1.0, 0, Double.MAX_VALUE);
        BUILDER.pop();
        BUILDER.push("Mob Generation");
        // False by default; chests are this crystal's default source.
        fortunateMorganite_MOB_ENABLED = BUILDER.define("enabled", false);
        fortunateMorganite_MOB_RATE_1 = BUILDER.defineInRange("rate1", 0.013333333333333334, 0.0, 1.0);
        fortunateMorganite_MOB_RATE_2 = BUILDER.defineInRange("rate2", 0.02, 0.0, 1.0);
        fortunateMorganite_MOB_RATE_3 = BUILDER.defineInRange("rate3", 0.04, 0.0, 1.0);
        fortunateMorganite_MOB_RATE_4 = BUILDER.defineInRange("rate4", 1.0, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Chest Generation");
        // True by default, so Fortunate Morganite is one of the chest-default crystals.
        fortunateMorganite_CHEST_ENABLED = BUILDER.define("enabled", true);
        fortunateMorganite_CHEST_RATE = BUILDER.defineInRange("rate", 0.013333333333333334, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Ore Generation");
        fortunateMorganite_ORE_ENABLED = BUILDER.define("enabled", false);
        BUILDER.pop();
        // Closes Fortunate Morganite.
        BUILDER.pop();

        // ── Swiftness Diamond ───────────────────────────────────────────────
        BUILDER.push("Swiftness Diamond");
        // Swiftness Diamond is the last block to run, and its keys are the last ones defined
        // before the build.
        BUILDER.push("Stats");
        // A default cap of 10.
        swiftnessDiamond_MAX = BUILDER.comment("Maximum number of Swiftness Diamond upgrades. Default: 10.")
                .defineInRange("max", 10, 0, Integer.MAX_VALUE);
        swiftnessDiamond_MOVEMENT_SPEED_PER_USE = BUILDER.comment("Movement speed increase per Swiftness Diamond. Default: 0.01.")
                .defineInRange("movementSpeedPerUse", 0.01, 0, Double.MAX_VALUE);
        BUILDER.pop();
        BUILDER.push("Mob Generation");
        // False by default; chests are this crystal's default source.
        swiftnessDiamond_MOB_ENABLED = BUILDER.define("enabled", false);
        swiftnessDiamond_MOB_RATE_1 = BUILDER.defineInRange("rate1", 0.013333333333333334, 0.0, 1.0);
        swiftnessDiamond_MOB_RATE_2 = BUILDER.defineInRange("rate2", 0.02, 0.0, 1.0);
        swiftnessDiamond_MOB_RATE_3 = BUILDER.defineInRange("rate3", 0.04, 0.0, 1.0);
        swiftnessDiamond_MOB_RATE_4 = BUILDER.defineInRange("rate4", 1.0, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Chest Generation");
        // True by default, which makes Swiftness Diamond the third chest-default crystal, for
        // three each of mob, chest and ore.
        swiftnessDiamond_CHEST_ENABLED = BUILDER.define("enabled", true);
        swiftnessDiamond_CHEST_RATE = BUILDER.defineInRange("rate", 0.013333333333333334, 0.0, 1.0);
        BUILDER.pop();
        BUILDER.push("Ore Generation");
        swiftnessDiamond_ORE_ENABLED = BUILDER.define("enabled", false);
        BUILDER.pop();
        // Closes Swiftness Diamond, so the builder's path is empty again right before the build.
        BUILDER.pop();

        // Must run after every define call, because the spec holds only the keys defined so far; a
        // key added below this line would not be part of SPEC.
        SPEC = BUILDER.build();
    }
}
