/*
 * Registers every item of the mod in one deferred item register under the "daldetix" namespace:
 * nine crystal items, each a CrystalItem told its CrystalType, one plain block item for each of
 * the nine ore blocks from ModBlocks, and two special crystals whose durability comes from
 * SpecialCrystalsConfig. The lambdas and suppliers run only when the register fires during
 * registration, so the config values are read then, not when this class loads. Each DeferredItem
 * stays unresolved until then, so calling get() on one must wait until registration has happened.
 */
package com.daldetix.items;

import com.daldetix.blocks.ModBlocks;
import com.daldetix.config.SpecialCrystalsConfig;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    /**
     * Private constructor: the class only holds static registry holders and is never instantiated.
     */
    private ModItems() {}

    /**
     * The "daldetix" namespace must match the ResourceLocations that VoidOnyxItem and
     * ModWorldgen build by hand, or their ids point at nothing.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("daldetix");

    /**
     * registerItem builds the id daldetix:heart_ruby and hands the lambda a fresh Item.Properties.
     * The CrystalType argument is the only thing that differs among the nine crystal
     * registrations, so adding a crystal means adding both a registration and a matching enum
     * constant.
     */
    public static final DeferredItem<Item> HEART_RUBY = ITEMS.registerItem("heart_ruby",
            properties -> new CrystalItem(CrystalItem.CrystalType.HEART_RUBY, properties));
    public static final DeferredItem<Item> TEMPO_AMBER = ITEMS.registerItem("tempo_amber",
            properties -> new CrystalItem(CrystalItem.CrystalType.TEMPO_AMBER, properties));
    public static final DeferredItem<Item> FURY_TOPAZ = ITEMS.registerItem("fury_topaz",
            properties -> new CrystalItem(CrystalItem.CrystalType.FURY_TOPAZ, properties));
    public static final DeferredItem<Item> STALWART_EMERALD = ITEMS.registerItem("stalwart_emerald",
            properties -> new CrystalItem(CrystalItem.CrystalType.STALWART_EMERALD, properties));
    public static final DeferredItem<Item> MYSTIC_AQUAMARINE = ITEMS.registerItem("mystic_aquamarine",
            properties -> new CrystalItem(CrystalItem.CrystalType.MYSTIC_AQUAMARINE, properties));
    public static final DeferredItem<Item> ARCANE_SAPPHIRE = ITEMS.registerItem("arcane_sapphire",
            properties -> new CrystalItem(CrystalItem.CrystalType.ARCANE_SAPPHIRE, properties));
    public static final DeferredItem<Item> AEGIS_AMETHYST = ITEMS.registerItem("aegis_amethyst",
            properties -> new CrystalItem(CrystalItem.CrystalType.AEGIS_AMETHYST, properties));
    public static final DeferredItem<Item> FORTUNATE_MORGANITE = ITEMS.registerItem("fortunate_morganite",
            properties -> new CrystalItem(CrystalItem.CrystalType.FORTUNATE_MORGANITE, properties));
    public static final DeferredItem<Item> SWIFTNESS_DIAMOND = ITEMS.registerItem("swiftness_diamond",
            properties -> new CrystalItem(CrystalItem.CrystalType.SWIFTNESS_DIAMOND, properties));

    /**
     * registerSimpleBlockItem takes the block's holder and registers a plain BlockItem with
     * default properties, using the same path as the block. For example, the holder
     * ModBlocks.HEART_RUBY_ORE yields a block item placing that ore.
     */
    public static final DeferredItem<BlockItem> HEART_RUBY_ORE = ITEMS.registerSimpleBlockItem(ModBlocks.HEART_RUBY_ORE);
    public static final DeferredItem<BlockItem> TEMPO_AMBER_ORE = ITEMS.registerSimpleBlockItem(ModBlocks.TEMPO_AMBER_ORE);
    public static final DeferredItem<BlockItem> FURY_TOPAZ_ORE = ITEMS.registerSimpleBlockItem(ModBlocks.FURY_TOPAZ_ORE);
    public static final DeferredItem<BlockItem> STALWART_EMERALD_ORE = ITEMS.registerSimpleBlockItem(ModBlocks.STALWART_EMERALD_ORE);
    public static final DeferredItem<BlockItem> MYSTIC_AQUAMARINE_ORE = ITEMS.registerSimpleBlockItem(ModBlocks.MYSTIC_AQUAMARINE_ORE);
    public static final DeferredItem<BlockItem> ARCANE_SAPPHIRE_ORE = ITEMS.registerSimpleBlockItem(ModBlocks.ARCANE_SAPPHIRE_ORE);
    public static final DeferredItem<BlockItem> AEGIS_AMETHYST_ORE = ITEMS.registerSimpleBlockItem(ModBlocks.AEGIS_AMETHYST_ORE);
    public static final DeferredItem<BlockItem> FORTUNATE_MORGANITE_ORE = ITEMS.registerSimpleBlockItem(ModBlocks.FORTUNATE_MORGANITE_ORE);
    public static final DeferredItem<BlockItem> SWIFTNESS_DIAMOND_ORE = ITEMS.registerSimpleBlockItem(ModBlocks.SWIFTNESS_DIAMOND_ORE);
    /**
     * The durability comes from the special-crystals config (default 100); it also caps the stack
     * size at 1, so these never stack.
     */
    public static final DeferredItem<Item> TRANSMUTATION_CRYSTAL = ITEMS.register("transmutation_crystal",
            () -> new TransmutationCrystalItem(new Item.Properties().durability(SpecialCrystalsConfig.TRANSMUTATION_CRYSTAL_DURABILITY.get())));
    /**
     * The configured durability (default 100) gives that many survival uses, since each use costs
     * one point.
     */
    public static final DeferredItem<Item> VOID_ONYX = ITEMS.registerItem("void_onyx",
            properties -> new VoidOnyxItem(properties.durability(SpecialCrystalsConfig.VOID_ONYX_DURABILITY.get())));
}
