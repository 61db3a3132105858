/*
 * Registers one creative-mode tab in the daldetix namespace through a DeferredRegister, listing
 * every crystal item and then each matching ore item. The tab's title comes from a translation
 * key. Its icon and contents are built from ModItems entries by suppliers that run when the tab is
 * built or displayed, not when this class loads.
 */
package com.daldetix.items;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModCreativeTabs {

    private ModCreativeTabs() {}

    /**
     * Entries registered here are created only when this register runs during registry setup, not
     * at class load.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "daldetix");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> UPGRADE_CRYSTALS_TAB =
            CREATIVE_TABS.register("upgrade_crystals", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.daldetix"))
                    .icon(() -> new ItemStack(ModItems.HEART_RUBY.get()))
                    .displayItems((parameters, output) -> {
                        // Accept order is display order: the nine upgrade crystals, then the two
                        // other crystal items, then the nine ores in the same order as their
                        // crystals.
                        output.accept(ModItems.HEART_RUBY);
                        output.accept(ModItems.TEMPO_AMBER);
                        output.accept(ModItems.FURY_TOPAZ);
                        output.accept(ModItems.STALWART_EMERALD);
                        output.accept(ModItems.MYSTIC_AQUAMARINE);
                        output.accept(ModItems.ARCANE_SAPPHIRE);
                        output.accept(ModItems.AEGIS_AMETHYST);
                        output.accept(ModItems.FORTUNATE_MORGANITE);
                        output.accept(ModItems.SWIFTNESS_DIAMOND);
                        output.accept(ModItems.TRANSMUTATION_CRYSTAL);
                        output.accept(ModItems.VOID_ONYX);
                        // The ore entries are unwrapped with get(), while the crystal entries
                        // above are passed as they are.
                        output.accept(ModItems.HEART_RUBY_ORE.get());
                        output.accept(ModItems.TEMPO_AMBER_ORE.get());
                        output.accept(ModItems.FURY_TOPAZ_ORE.get());
                        output.accept(ModItems.STALWART_EMERALD_ORE.get());
                        output.accept(ModItems.MYSTIC_AQUAMARINE_ORE.get());
                        output.accept(ModItems.ARCANE_SAPPHIRE_ORE.get());
                        output.accept(ModItems.AEGIS_AMETHYST_ORE.get());
                        output.accept(ModItems.FORTUNATE_MORGANITE_ORE.get());
                        output.accept(ModItems.SWIFTNESS_DIAMOND_ORE.get());
                    })
                    .build());
}
