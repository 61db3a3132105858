/*
 * A global loot modifier that, for any loot table whose path starts with chests/, may add one each
 * of nine crystal items to the loot being generated. Each crystal rolls on its own, using its
 * enabled flag and chance from CrystalsConfig, so a single chest can gain several crystals or
 * none. The modifier has no loot conditions and its codec holds no fields, so every instance
 * behaves the same.
 */
package com.daldetix.generation;

import com.mojang.serialization.MapCodec;
import com.daldetix.config.CrystalsConfig;
import com.daldetix.items.ModItems;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

public class CrystalChestGeneration extends LootModifier {

    /**
     * MapCodec.unit encodes no fields and decodes any entry to a new instance; the Supplier
     * returns that codec to codec().
     */
    public static final Supplier<MapCodec<CrystalChestGeneration>> CODEC = () ->
            MapCodec.unit(CrystalChestGeneration::new);

    public CrystalChestGeneration() {
        // With an empty condition array, every loot generation reaches doApply, and the table
        // filtering happens there.
        super(new LootItemCondition[]{});
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        ResourceLocation lootTable = context.getQueriedLootTableId();

        // With no table id there is no path to test, so the loot passes through unchanged.
        if (lootTable == null) return generatedLoot;
        // Only the path is checked, so a chests/ table in any namespace matches, such as
        // minecraft:chests/simple_dungeon, while entities/zombie is left alone.
        if (!lootTable.getPath().startsWith("chests/")) return generatedLoot;

        // Nine independent rolls in a fixed order, with config read at loot time, so a changed
        // rate affects the next chest opened.
        addCrystal(generatedLoot, ModItems.HEART_RUBY.get(),
                CrystalsConfig.heartRuby_CHEST_ENABLED.get(),
                CrystalsConfig.heartRuby_CHEST_RATE.get(), context);

        addCrystal(generatedLoot, ModItems.TEMPO_AMBER.get(),
                CrystalsConfig.tempoAmber_CHEST_ENABLED.get(),
                CrystalsConfig.tempoAmber_CHEST_RATE.get(), context);

        addCrystal(generatedLoot, ModItems.FURY_TOPAZ.get(),
                CrystalsConfig.furyTopaz_CHEST_ENABLED.get(),
                CrystalsConfig.furyTopaz_CHEST_RATE.get(), context);

        addCrystal(generatedLoot, ModItems.STALWART_EMERALD.get(),
                CrystalsConfig.stalwartEmerald_CHEST_ENABLED.get(),
                CrystalsConfig.stalwartEmerald_CHEST_RATE.get(), context);

        addCrystal(generatedLoot, ModItems.MYSTIC_AQUAMARINE.get(),
                CrystalsConfig.mysticAquamarine_CHEST_ENABLED.get(),
                CrystalsConfig.mysticAquamarine_CHEST_RATE.get(), context);

        addCrystal(generatedLoot, ModItems.ARCANE_SAPPHIRE.get(),
                CrystalsConfig.arcaneSapphire_CHEST_ENABLED.get(),
                CrystalsConfig.arcaneSapphire_CHEST_RATE.get(), context);

        addCrystal(generatedLoot, ModItems.AEGIS_AMETHYST.get(),
                CrystalsConfig.aegisAmethyst_CHEST_ENABLED.get(),
                CrystalsConfig.aegisAmethyst_CHEST_RATE.get(), context);

        addCrystal(generatedLoot, ModItems.FORTUNATE_MORGANITE.get(),
                CrystalsConfig.fortunateMorganite_CHEST_ENABLED.get(),
                CrystalsConfig.fortunateMorganite_CHEST_RATE.get(), context);

        addCrystal(generatedLoot, ModItems.SWIFTNESS_DIAMOND.get(),
                CrystalsConfig.swiftnessDiamond_CHEST_ENABLED.get(),
                CrystalsConfig.swiftnessDiamond_CHEST_RATE.get(), context);

        // The same list is returned after any additions were made to it in place.
        return generatedLoot;
    }

    /**
     * Adds one item when the crystal is enabled and a uniform draw in [0,1) falls below chance:
     * 0.25 hits about one time in four, 0 never hits, and 1 or more always hits.
     */
    private static void addCrystal(ObjectArrayList<ItemStack> generatedLoot, Item item, boolean enabled, double chance, LootContext context) {
        if (!enabled) return;
        if (context.getRandom().nextDouble() < chance) {
            generatedLoot.add(new ItemStack(item, 1));
        }
    }
}
