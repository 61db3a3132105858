/*
 * Registers nine ore blocks under the "daldetix" namespace through one NeoForge deferred register,
 * each a plain Block with the same strength and tool requirement. The suppliers run only once
 * BLOCKS is attached to the mod event bus and the block registry event fires, so the DeferredBlock
 * fields cannot be resolved into blocks before then.
 */
package com.daldetix.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Central block registry for Upgrade Crystals.
 */
public final class ModBlocks {

    /**
     * Holds only static registry fields, so it is never instantiated.
     */
    private ModBlocks() {}

    /**
     * Each register call prefixes its name with this namespace, so "heart_ruby_ore" becomes the id
     * "daldetix:heart_ruby_ore". Registering the same name twice on this register throws.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("daldetix");

    // Ore blocks - one for each crystal type
    // Hardness: 3.0, blast resistance: 1200, needs the correct tool to drop anything

    public static final DeferredBlock<Block> HEART_RUBY_ORE = BLOCKS.register("heart_ruby_ore",
            () -> new Block(BlockBehaviour.Properties.of().strength(3.0f, 1200.0f).requiresCorrectToolForDrops()));

    /**
     * The lambda is evaluated during registration, not when this class loads, so a new Properties
     * object is built for each block.
     */
    public static final DeferredBlock<Block> TEMPO_AMBER_ORE = BLOCKS.register("tempo_amber_ore",
            () -> new Block(BlockBehaviour.Properties.of().strength(3.0f, 1200.0f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> FURY_TOPAZ_ORE = BLOCKS.register("fury_topaz_ore",
            () -> new Block(BlockBehaviour.Properties.of().strength(3.0f, 1200.0f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> STALWART_EMERALD_ORE = BLOCKS.register("stalwart_emerald_ore",
            () -> new Block(BlockBehaviour.Properties.of().strength(3.0f, 1200.0f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> MYSTIC_AQUAMARINE_ORE = BLOCKS.register("mystic_aquamarine_ore",
            () -> new Block(BlockBehaviour.Properties.of().strength(3.0f, 1200.0f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> ARCANE_SAPPHIRE_ORE = BLOCKS.register("arcane_sapphire_ore",
            () -> new Block(BlockBehaviour.Properties.of().strength(3.0f, 1200.0f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> AEGIS_AMETHYST_ORE = BLOCKS.register("aegis_amethyst_ore",
            () -> new Block(BlockBehaviour.Properties.of().strength(3.0f, 1200.0f).requiresCorrectToolForDrops()));

    public static final DeferredBlock<Block> FORTUNATE_MORGANITE_ORE = BLOCKS.register("fortunate_morganite_ore",
            () -> new Block(BlockBehaviour.Properties.of().strength(3.0f, 1200.0f).requiresCorrectToolForDrops()));

    /**
     * The block id comes from the string argument, not the field name, so renaming a field leaves
     * saved worlds unaffected.
     */
    public static final DeferredBlock<Block> SWIFTNESS_DIAMOND_ORE = BLOCKS.register("swiftness_diamond_ore",
            () -> new Block(BlockBehaviour.Properties.of().strength(3.0f, 1200.0f).requiresCorrectToolForDrops()));
}
