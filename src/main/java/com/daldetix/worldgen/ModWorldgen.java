/*
 * Defines the keys and data-generation bootstraps for nine ore features in the daldetix namespace.
 * bootstrapConfigured registers an ore feature for each ore block that replaces plain stone and
 * deepslate. bootstrapPlaced looks those features up by key and registers a placement for each:
 * one attempt per chunk, spread within the chunk, uniform between y -64 and 20, and kept only
 * where the biome lists it. The placed bootstrap must run after the configured one, because
 * getOrThrow fails on any key that was never registered. Both methods gate the aquamarine and
 * sapphire ores on the same CompatibilityManager check.
 */
package com.daldetix.worldgen;

import com.daldetix.blocks.ModBlocks;
import com.daldetix.compat.CompatibilityManager;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;

public final class ModWorldgen {
    private ModWorldgen() {}

    /**
     * A key only names an entry; the entry exists only once bootstrapConfigured registers it. The
     * aquamarine and sapphire keys are always created, even when their features are skipped.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> HEART_RUBY_ORE = configured("heart_ruby_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TEMPO_AMBER_ORE = configured("tempo_amber_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FURY_TOPAZ_ORE = configured("fury_topaz_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> STALWART_EMERALD_ORE = configured("stalwart_emerald_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MYSTIC_AQUAMARINE_ORE = configured("mystic_aquamarine_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ARCANE_SAPPHIRE_ORE = configured("arcane_sapphire_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> AEGIS_AMETHYST_ORE = configured("aegis_amethyst_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FORTUNATE_MORGANITE_ORE = configured("fortunate_morganite_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SWIFTNESS_DIAMOND_ORE = configured("swiftness_diamond_ore");

    /**
     * Placed keys reuse the configured paths; they live in a different registry, so the names
     * don't clash.
     */
    public static final ResourceKey<PlacedFeature> HEART_RUBY_ORE_PLACED = placed("heart_ruby_ore");
    public static final ResourceKey<PlacedFeature> TEMPO_AMBER_ORE_PLACED = placed("tempo_amber_ore");
    public static final ResourceKey<PlacedFeature> FURY_TOPAZ_ORE_PLACED = placed("fury_topaz_ore");
    public static final ResourceKey<PlacedFeature> STALWART_EMERALD_ORE_PLACED = placed("stalwart_emerald_ore");
    public static final ResourceKey<PlacedFeature> MYSTIC_AQUAMARINE_ORE_PLACED = placed("mystic_aquamarine_ore");
    public static final ResourceKey<PlacedFeature> ARCANE_SAPPHIRE_ORE_PLACED = placed("arcane_sapphire_ore");
    public static final ResourceKey<PlacedFeature> AEGIS_AMETHYST_ORE_PLACED = placed("aegis_amethyst_ore");
    public static final ResourceKey<PlacedFeature> FORTUNATE_MORGANITE_ORE_PLACED = placed("fortunate_morganite_ore");
    public static final ResourceKey<PlacedFeature> SWIFTNESS_DIAMOND_ORE_PLACED = placed("swiftness_diamond_ore");

    private static ResourceKey<ConfiguredFeature<?, ?>> configured(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("daldetix", name));
    }

    private static ResourceKey<PlacedFeature> placed(String name) {
        return ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("daldetix", name));
    }

    /**
     * The compatibility check must give the same answer here and in bootstrapPlaced. If it were
     * true only in bootstrapPlaced, getOrThrow there would throw for the two gated ores. If it
     * were true only here, two configured features would be registered with nothing placing them.
     */
    public static void bootstrapConfigured(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        registerOre(context, HEART_RUBY_ORE, ModBlocks.HEART_RUBY_ORE.get());
        registerOre(context, TEMPO_AMBER_ORE, ModBlocks.TEMPO_AMBER_ORE.get());
        registerOre(context, FURY_TOPAZ_ORE, ModBlocks.FURY_TOPAZ_ORE.get());
        registerOre(context, STALWART_EMERALD_ORE, ModBlocks.STALWART_EMERALD_ORE.get());
        if (CompatibilityManager.isIronsSpellbooksEnabled()) {
            registerOre(context, MYSTIC_AQUAMARINE_ORE, ModBlocks.MYSTIC_AQUAMARINE_ORE.get());
            registerOre(context, ARCANE_SAPPHIRE_ORE, ModBlocks.ARCANE_SAPPHIRE_ORE.get());
        }
        registerOre(context, AEGIS_AMETHYST_ORE, ModBlocks.AEGIS_AMETHYST_ORE.get());
        registerOre(context, FORTUNATE_MORGANITE_ORE, ModBlocks.FORTUNATE_MORGANITE_ORE.get());
        registerOre(context, SWIFTNESS_DIAMOND_ORE, ModBlocks.SWIFTNESS_DIAMOND_ORE.get());
    }

    /**
     * BlockMatchTest matches one exact block, so only plain stone and deepslate are replaced, not
     * granite, tuff or other stone variants. Both targets place the same ore state, so deepslate
     * gets no separate deepslate ore.
     */
    private static void registerOre(BootstrapContext<ConfiguredFeature<?, ?>> context, ResourceKey<ConfiguredFeature<?, ?>> key, Block block) {
        List<OreConfiguration.TargetBlockState> targets = List.of(
            OreConfiguration.target(new BlockMatchTest(Blocks.STONE), block.defaultBlockState()),
            OreConfiguration.target(new BlockMatchTest(Blocks.DEEPSLATE), block.defaultBlockState())
        );
        // OreConfiguration takes the targets and a vein size of 1, and Feature.ORE tries each
        // target for every block it would place.
        context.register(key, new ConfiguredFeature<>(Feature.ORE, new OreConfiguration(targets, 1)));
    }

    /**
     * Each lookup throws if bootstrapConfigured did not register that key in the same registry
     * set.
     */
    public static void bootstrapPlaced(BootstrapContext<PlacedFeature> context) {
        Holder<ConfiguredFeature<?, ?>> heartRuby = context.lookup(Registries.CONFIGURED_FEATURE).getOrThrow(HEART_RUBY_ORE);
        Holder<ConfiguredFeature<?, ?>> tempoAmber = context.lookup(Registries.CONFIGURED_FEATURE).getOrThrow(TEMPO_AMBER_ORE);
        Holder<ConfiguredFeature<?, ?>> furyTopaz = context.lookup(Registries.CONFIGURED_FEATURE).getOrThrow(FURY_TOPAZ_ORE);
        Holder<ConfiguredFeature<?, ?>> stalwartEmerald = context.lookup(Registries.CONFIGURED_FEATURE).getOrThrow(STALWART_EMERALD_ORE);
        Holder<ConfiguredFeature<?, ?>> aegisAmethyst = context.lookup(Registries.CONFIGURED_FEATURE).getOrThrow(AEGIS_AMETHYST_ORE);
        Holder<ConfiguredFeature<?, ?>> fortunateMorganite = context.lookup(Registries.CONFIGURED_FEATURE).getOrThrow(FORTUNATE_MORGANITE_ORE);
        Holder<ConfiguredFeature<?, ?>> swiftnessDiamond = context.lookup(Registries.CONFIGURED_FEATURE).getOrThrow(SWIFTNESS_DIAMOND_ORE);

        registerPlaced(context, HEART_RUBY_ORE_PLACED, heartRuby);
        registerPlaced(context, TEMPO_AMBER_ORE_PLACED, tempoAmber);
        registerPlaced(context, FURY_TOPAZ_ORE_PLACED, furyTopaz);
        registerPlaced(context, STALWART_EMERALD_ORE_PLACED, stalwartEmerald);
        // The two gated holders are looked up only inside the gate, since asking for an
        // unregistered key would throw.
        if (CompatibilityManager.isIronsSpellbooksEnabled()) {
            Holder<ConfiguredFeature<?, ?>> mysticAquamarine = context.lookup(Registries.CONFIGURED_FEATURE).getOrThrow(MYSTIC_AQUAMARINE_ORE);
            Holder<ConfiguredFeature<?, ?>> arcaneSapphire = context.lookup(Registries.CONFIGURED_FEATURE).getOrThrow(ARCANE_SAPPHIRE_ORE);
            registerPlaced(context, MYSTIC_AQUAMARINE_ORE_PLACED, mysticAquamarine);
            registerPlaced(context, ARCANE_SAPPHIRE_ORE_PLACED, arcaneSapphire);
        }
        registerPlaced(context, AEGIS_AMETHYST_ORE_PLACED, aegisAmethyst);
        registerPlaced(context, FORTUNATE_MORGANITE_ORE_PLACED, fortunateMorganite);
        registerPlaced(context, SWIFTNESS_DIAMOND_ORE_PLACED, swiftnessDiamond);
    }

    /**
     * The modifiers apply in order. CountPlacement gives one attempt per chunk; InSquarePlacement
     * moves it to a random x and z within the chunk; HeightRangePlacement picks a y evenly from
     * -64 to 20, which is 85 possible heights; BiomeFilter then drops the attempt unless the biome
     * at that spot lists this placed feature. So the ores generate only in biomes that list them.
     */
    private static void registerPlaced(BootstrapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> configured) {
        context.register(key, new PlacedFeature(
                configured,
                List.of(
                    CountPlacement.of(1),
                    InSquarePlacement.spread(),
                    HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(20)),
                    BiomeFilter.biome()
                )
        ));
    }
}
