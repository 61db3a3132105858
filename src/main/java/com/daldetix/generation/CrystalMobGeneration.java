/*
 * Decides a crystal drop when a living entity dies. On the server side, and only if the entity has
 * a last attacker, it gathers every crystal enabled in CrystalsConfig together with its four
 * chance values. It then shuffles them and rolls each one in turn, spawning at most one crystal
 * where the entity is. The entity's max health picks which of the four chances is used. No state
 * is kept between calls.
 */
package com.daldetix.generation;

import com.daldetix.config.CrystalsConfig;
import com.daldetix.items.ModItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class CrystalMobGeneration {
    private CrystalMobGeneration() {
    }

    /**
     * One enabled crystal with its chance for each health tier: rate1 for below 50, rate2 for 50
     * to under 100, rate3 for 100 to under 200, and rate4 for 200 and up. The supplier builds a
     * fresh stack each time.
     */
    private record CrystalDrop(Supplier<? extends ItemStack> item, double rate1, double rate2, double rate3,
                               double rate4) {
    }

    /**
     * Call this from your mob death event handler
     */
    public static void handleMobDeath(LivingEntity entity) {
        // Returning on the client means drops are only spawned by the server.
        if (entity.level().isClientSide()) return;

        // Only drop from kills by players/mobs
        if (entity.getLastHurtByMob() == null) return;

        // Collect enabled crystals
        List<CrystalDrop> enabledDrops = new ArrayList<>();

        // Each block reads config on every death; only enabled crystals enter the list, with their
        // four rates copied in at that moment.
        if (CrystalsConfig.heartRuby_MOB_ENABLED.get()) {
            enabledDrops.add(new CrystalDrop(
                    () -> new ItemStack(ModItems.HEART_RUBY.get()),
                    CrystalsConfig.heartRuby_MOB_RATE_1.get(),
                    CrystalsConfig.heartRuby_MOB_RATE_2.get(),
                    CrystalsConfig.heartRuby_MOB_RATE_3.get(),
                    CrystalsConfig.heartRuby_MOB_RATE_4.get()
            ));
        }

        if (CrystalsConfig.tempoAmber_MOB_ENABLED.get()) {
            enabledDrops.add(new CrystalDrop(
                    () -> new ItemStack(ModItems.TEMPO_AMBER.get()),
                    CrystalsConfig.tempoAmber_MOB_RATE_1.get(),
                    CrystalsConfig.tempoAmber_MOB_RATE_2.get(),
                    CrystalsConfig.tempoAmber_MOB_RATE_3.get(),
                    CrystalsConfig.tempoAmber_MOB_RATE_4.get()
            ));
        }

        if (CrystalsConfig.furyTopaz_MOB_ENABLED.get()) {
            enabledDrops.add(new CrystalDrop(
                    () -> new ItemStack(ModItems.FURY_TOPAZ.get()),
                    CrystalsConfig.furyTopaz_MOB_RATE_1.get(),
                    CrystalsConfig.furyTopaz_MOB_RATE_2.get(),
                    CrystalsConfig.furyTopaz_MOB_RATE_3.get(),
                    CrystalsConfig.furyTopaz_MOB_RATE_4.get()
            ));
        }

        if (CrystalsConfig.stalwartEmerald_MOB_ENABLED.get()) {
            enabledDrops.add(new CrystalDrop(
                    () -> new ItemStack(ModItems.STALWART_EMERALD.get()),
                    CrystalsConfig.stalwartEmerald_MOB_RATE_1.get(),
                    CrystalsConfig.stalwartEmerald_MOB_RATE_2.get(),
                    CrystalsConfig.stalwartEmerald_MOB_RATE_3.get(),
                    CrystalsConfig.stalwartEmerald_MOB_RATE_4.get()
            ));
        }

        if (CrystalsConfig.mysticAquamarine_MOB_ENABLED.get()) {
            enabledDrops.add(new CrystalDrop(
                    () -> new ItemStack(ModItems.MYSTIC_AQUAMARINE.get()),
                    CrystalsConfig.mysticAquamarine_MOB_RATE_1.get(),
                    CrystalsConfig.mysticAquamarine_MOB_RATE_2.get(),
                    CrystalsConfig.mysticAquamarine_MOB_RATE_3.get(),
                    CrystalsConfig.mysticAquamarine_MOB_RATE_4.get()
            ));
        }

        if (CrystalsConfig.arcaneSapphire_MOB_ENABLED.get()) {
            enabledDrops.add(new CrystalDrop(
                    () -> new ItemStack(ModItems.ARCANE_SAPPHIRE.get()),
                    CrystalsConfig.arcaneSapphire_MOB_RATE_1.get(),
                    CrystalsConfig.arcaneSapphire_MOB_RATE_2.get(),
                    CrystalsConfig.arcaneSapphire_MOB_RATE_3.get(),
                    CrystalsConfig.arcaneSapphire_MOB_RATE_4.get()
            ));
        }

        if (CrystalsConfig.aegisAmethyst_MOB_ENABLED.get()) {
            enabledDrops.add(new CrystalDrop(
                    () -> new ItemStack(ModItems.AEGIS_AMETHYST.get()),
                    CrystalsConfig.aegisAmethyst_MOB_RATE_1.get(),
                    CrystalsConfig.aegisAmethyst_MOB_RATE_2.get(),
                    CrystalsConfig.aegisAmethyst_MOB_RATE_3.get(),
                    CrystalsConfig.aegisAmethyst_MOB_RATE_4.get()
            ));
        }

        if (CrystalsConfig.fortunateMorganite_MOB_ENABLED.get()) {
            enabledDrops.add(new CrystalDrop(
                    () -> new ItemStack(ModItems.FORTUNATE_MORGANITE.get()),
                    CrystalsConfig.fortunateMorganite_MOB_RATE_1.get(),
                    CrystalsConfig.fortunateMorganite_MOB_RATE_2.get(),
                    CrystalsConfig.fortunateMorganite_MOB_RATE_3.get(),
                    CrystalsConfig.fortunateMorganite_MOB_RATE_4.get()
            ));
        }

        if (CrystalsConfig.swiftnessDiamond_MOB_ENABLED.get()) {
            enabledDrops.add(new CrystalDrop(
                    () -> new ItemStack(ModItems.SWIFTNESS_DIAMOND.get()),
                    CrystalsConfig.swiftnessDiamond_MOB_RATE_1.get(),
                    CrystalsConfig.swiftnessDiamond_MOB_RATE_2.get(),
                    CrystalsConfig.swiftnessDiamond_MOB_RATE_3.get(),
                    CrystalsConfig.swiftnessDiamond_MOB_RATE_4.get()
            ));
        }

        // Since the loop stops at the first successful roll, list order decides which crystal
        // wins; shuffling with a seed drawn from the entity's random removes any fixed priority.
        if (enabledDrops.isEmpty()) return;

        // Shuffle to randomize roll order
        Collections.shuffle(enabledDrops, new Random(entity.getRandom().nextLong()));

        // Try to drop the first successful roll
        for (CrystalDrop crystal : enabledDrops) {
            // Max health is the same on every pass, so an entity under 10 skips every entry and
            // drops nothing.
            double health = entity.getMaxHealth();

            // Mobs with less than 10 max health never drop crystals
            if (health < 10.0) {
                // Skips only this entry, but every other entry fails the same check, so the result
                // matches an early return.
                continue;
            }

            // Boundaries go to the higher tier: max health 20 uses rate1, exactly 50 uses rate2,
            // 150 uses rate3, and 300 uses rate4.
            double rate = health < 50.0 ? crystal.rate1 :
                    health < 100.0 ? crystal.rate2 :
                            health < 200.0 ? crystal.rate3 :
                                    crystal.rate4;

            // Each crystal gets its own roll: with two enabled crystals at 0.1 each, the chance of
            // any drop is 1 − 0.9 × 0.9 = 0.19, and both never drop together.
            if (entity.getRandom().nextDouble() < rate) {
                // Spawns the stack as an item entity at the dead entity's position.
                entity.spawnAtLocation(crystal.item.get());
                // Stopping here limits the drop to one crystal per death.
                break;
            }
        }
    }
}
