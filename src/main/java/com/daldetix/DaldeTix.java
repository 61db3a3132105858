/*
 * Builds the mod when NeoForge constructs it with the mod's event bus and container. The static
 * block first queues the loot modifier and condition codecs, then the constructor hooks all seven
 * registers onto the mod bus, registers the configs, and adds two mod-bus listeners. It also puts
 * the gameplay handlers on the game-wide NeoForge bus. After that, commonSetup only logs config
 * values, and gatherData runs only during data generation.
 */
package com.daldetix;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.daldetix.attachment.UpgradeAttachments;
import com.daldetix.blocks.ModBlocks;
import com.daldetix.compat.CompatibilityManager;
import com.daldetix.config.CrystalConfigManager;
import com.daldetix.data.CrystalAttachments;
import com.daldetix.events.CrystalLootEvents;
import com.daldetix.events.PlayerUpgradeEvents;
import com.daldetix.generation.CrystalChestGeneration;
import com.daldetix.generation.CrystalMobGeneration;
import com.daldetix.items.ModCreativeTabs;
import com.daldetix.items.ModItems;
import com.daldetix.worldgen.ModWorldgen;
import com.daldetix.worldgen.OreEnabledCondition;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * The class NeoForge constructs: the one place that joins the registers, configs and handlers.
 */
@Mod("daldetix")
public final class DaldeTix {
    /**
     * Named after the mod id and used only by commonSetup.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("daldetix");

    /**
     * Global loot modifier codecs under the daldetix namespace, so a modifier file names its type
     * as daldetix:crystal_chest_generation.
     */
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "daldetix");
    /**
     * Condition codecs under the daldetix namespace; data files refer to OreEnabledCondition
     * through the name registered below.
     */
    public static final DeferredRegister<MapCodec<? extends ICondition>> CONDITIONS =
            DeferredRegister.create(NeoForgeRegistries.CONDITION_SERIALIZERS, "daldetix");

    static {
        // The entries are queued in the static initializer, so they are in both registers before
        // the constructor attaches them. A DeferredRegister refuses new entries once its
        // registration event has fired.
        LOOT_MODIFIERS.register("crystal_chest_generation", CrystalChestGeneration.CODEC);
        // The lambda defers reading OreEnabledCondition.CODEC until the register creates the
        // entry.
        CONDITIONS.register("ore_enabled", () -> OreEnabledCondition.CODEC);
    }

    /**
     * Attaching each DeferredRegister to the mod bus during construction is what makes its entries
     * appear. A register left unattached would register nothing, and LoadTest's counts of 20 items
     * and 9 blocks would drop.
     */
    public DaldeTix(IEventBus modEventBus, ModContainer modContainer) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModCreativeTabs.CREATIVE_TABS.register(modEventBus);
        CrystalAttachments.ATTACHMENTS.register(modEventBus);
        UpgradeAttachments.ATTACHMENTS.register(modEventBus);
        LOOT_MODIFIERS.register(modEventBus);
        CONDITIONS.register(modEventBus);

        // NeoForge names a COMMON config file after the mod id, giving daldetix-common.toml, which
        // LoadTest loads again directly.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        CrystalConfigManager.register(modContainer);

        // Common setup and data gathering are mod-bus events, so they are registered here rather
        // than on NeoForge.EVENT_BUS.
        modEventBus.addListener(FMLCommonSetupEvent.class, this::commonSetup);
        modEventBus.addListener(GatherDataEvent.class, this::gatherData);

        // Registering an instance subscribes its @SubscribeEvent methods, so these handlers
        // receive game events for the whole session.
        NeoForge.EVENT_BUS.register(new CrystalLootEvents());
        NeoForge.EVENT_BUS.register(new PlayerUpgradeEvents());
        // Every living death is forwarded, whatever the killer. Only the dying entity is passed
        // on, not the damage source.
        NeoForge.EVENT_BUS.addListener(LivingDeathEvent.class, event -> CrystalMobGeneration.handleMobDeath(event.getEntity()));
    }

    /**
     * Only writes config values to the log and changes no state.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        if (Config.LOG_DIRT_BLOCK.get()) {
            LOGGER.info("DIRT BLOCK >> {}", BuiltInRegistries.BLOCK.getKey(Blocks.DIRT));
        }
        // The two placeholders have nothing between them, so the introduction text is printed
        // directly before the number.
        LOGGER.info("{}{}", Config.MAGIC_NUMBER_INTRODUCTION.get(), Config.MAGIC_NUMBER.get());
        Config.ITEM_STRINGS.get().forEach(item -> LOGGER.info("ITEM >> {}", item));
        // With neither magic mod loaded, LoadTest expects "Iron's Spellbooks: disabled, Ars
        // Nouveau: disabled".
        LOGGER.info(CompatibilityManager.getIntegrationStatus());
    }

    /** Writes the ore features of ModWorldgen as data files. */
    private void gatherData(GatherDataEvent event) {
        // The provider runs only when server data is requested. Configured features are built
        // before placed features because placed features refer to them, and Set.of("daldetix")
        // keeps the output to this namespace. WorldTest expects 14 files, with
        // placed_feature/heart_ruby_ore.json pointing at daldetix:heart_ruby_ore through 4
        // placement steps.
        event.getGenerator().addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(
                event.getGenerator().getPackOutput(), event.getLookupProvider(),
                new RegistrySetBuilder()
                        .add(Registries.CONFIGURED_FEATURE, ModWorldgen::bootstrapConfigured)
                        .add(Registries.PLACED_FEATURE, ModWorldgen::bootstrapPlaced),
                Set.of("daldetix")));
    }
}
