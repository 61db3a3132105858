/*
 * Declares a NeoForge config spec with one durability limit for each of two special crystals. Each
 * limit sits in its own pushed section, and SPEC is built only after the static block has defined
 * both.
 */
package com.daldetix.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class SpecialCrystalsConfig {
    private SpecialCrystalsConfig() {
    }

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    // ===== Transmutation Crystal =====

    public static final ModConfigSpec.IntValue TRANSMUTATION_CRYSTAL_DURABILITY;

    // ===== Void Onyx =====

    public static final ModConfigSpec.IntValue VOID_ONYX_DURABILITY;

    static {
        // ===== Transmutation Crystal =====
        BUILDER.push("Transmutation Crystal");

        // Allowed range is 1 to Integer.MAX_VALUE, so the stored durability is never zero or
        // negative; the config system handles out-of-range entries, not this code.
        TRANSMUTATION_CRYSTAL_DURABILITY = BUILDER
                .comment("Maximum durability of the Transmutation Crystal.",
                        "Each transmutation consumes 1 durability.",
                        "Default: 100.")
                .defineInRange("durability", 100, 1, Integer.MAX_VALUE);

        // Popping ends the section so that the next "durability" key lands under Void Onyx instead
        // of clashing with this one.
        BUILDER.pop();

        // ===== Void Onyx =====
        BUILDER.push("Void Onyx");

        VOID_ONYX_DURABILITY = BUILDER
                .comment("Maximum durability of the Void Onyx.",
                        "Each refund consumes 1 durability.",
                        "Default: 100.")
                .defineInRange("durability", 100, 1, Integer.MAX_VALUE);

        BUILDER.pop();
    }

    /**
     * Declared after the static block, so both values already exist when the spec is built.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
