/*
 * Lets a data file depend on one crystal's ore setting. The codec reads the single crystal field,
 * and test maps that id onto one of nine CrystalsConfig values. The value is read on each call, so
 * toggling a setting changes the result the next time conditions are checked, as WorldTest relies
 * on.
 */
package com.daldetix.worldgen;

import com.daldetix.config.CrystalsConfig;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.neoforged.neoforge.common.conditions.ICondition;

/**
 * Passes while the named crystal's "Ore Generation" enabled value is true, so its biome modifier
 * adds the ore only then. Written as {"type": "daldetix:ore_enabled", "crystal": "heart_ruby"}.
 */
public record OreEnabledCondition(String crystal) implements ICondition {
    /**
     * The crystal field is required, so a condition written without it does not decode.
     */
    public static final MapCodec<OreEnabledCondition> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    Codec.STRING.fieldOf("crystal").forGetter(OreEnabledCondition::crystal)
            ).apply(instance, OreEnabledCondition::new));

    @Override
    public boolean test(IContext context) {
        // Ids must match exactly in lower case with underscores. Any other string, such as "Heart
        // Ruby" or an unknown crystal, reaches default, and the condition fails, leaving that ore
        // out.
        return switch (crystal) {
            case "heart_ruby" -> CrystalsConfig.heartRuby_ORE_ENABLED.get();
            case "tempo_amber" -> CrystalsConfig.tempoAmber_ORE_ENABLED.get();
            case "fury_topaz" -> CrystalsConfig.furyTopaz_ORE_ENABLED.get();
            case "stalwart_emerald" -> CrystalsConfig.stalwartEmerald_ORE_ENABLED.get();
            case "mystic_aquamarine" -> CrystalsConfig.mysticAquamarine_ORE_ENABLED.get();
            case "arcane_sapphire" -> CrystalsConfig.arcaneSapphire_ORE_ENABLED.get();
            case "aegis_amethyst" -> CrystalsConfig.aegisAmethyst_ORE_ENABLED.get();
            case "fortunate_morganite" -> CrystalsConfig.fortunateMorganite_ORE_ENABLED.get();
            case "swiftness_diamond" -> CrystalsConfig.swiftnessDiamond_ORE_ENABLED.get();
            default -> false;
        };
    }

    /**
     * Returning the registered codec lets the condition be written back under the same type it was
     * read with.
     */
    @Override
    public MapCodec<? extends ICondition> codec() {
        return CODEC;
    }
}
