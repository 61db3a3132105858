/*
 * Adds two loot sources. When a non-player mob dies, it may add a Fury Topaz to the mob's drops,
 * using 1-in-N odds chosen by a forced-mob list or a maximum-health tier. When a chest loot table
 * loads, it appends a pool of Stalwart Emeralds that is gated by a random-chance condition, with
 * the odds chosen from the structure lists. Both handlers read the config on each event, so config
 * changes affect later deaths and table loads.
 */
package com.daldetix.events;

import com.daldetix.Config;
import com.daldetix.items.ModItems;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

public class CrystalLootEvents {

    @SubscribeEvent
    public void onLivingDrops(LivingDropsEvent event) {

        if (!Config.ENABLE_FURY_MOB_DROPS.get()) return;

        var entity = event.getEntity();

        // No player drops
        if (entity instanceof Player) return;

        // Gives ids such as minecraft:zombie, in the same form as the config lists.
        String mobID = entity.getType().builtInRegistryHolder().key().location().toString();

        // Blacklist check
        if (Config.FURY_BLACKLIST.get().contains(mobID)) return;

        double maxHealth = entity.getMaxHealth();

        if (maxHealth < Config.FURY_MIN_HEALTH.get()) return;

        // Tier example: a mob with 150 max health that is not forced gets the medium chance, by
        // default 1 in 100; 300 or more falls through to the boss chance.
        int chance;

        // Forced boss mobs
        if (Config.FURY_FORCED_MOBS.get().contains(mobID)) {
            chance = Config.FURY_BOSS_CHANCE.get();
        }
        // Health tier system
        else if (maxHealth < 100.0) {
            chance = Config.FURY_LOW_HEALTH_CHANCE.get();
        }
        else if (maxHealth < 200.0) {
            chance = Config.FURY_MEDIUM_HEALTH_CHANCE.get();
        }
        else if (maxHealth < 300.0) {
            chance = Config.FURY_HIGH_HEALTH_CHANCE.get();
        }
        else {
            chance = Config.FURY_BOSS_CHANCE.get();
        }

        // nextInt(chance) is 0 with probability 1/chance; the config minimum of 1 keeps the bound
        // valid, and a chance of 1 always drops.
        if (entity.getRandom().nextInt(chance) == 0) {
            // The stone spawns at the mob's position as part of the normal drop list.
            event.getDrops().add(new ItemEntity(
                    entity.level(),
                    entity.getX(),
                    entity.getY(),
                    entity.getZ(),
                    new ItemStack(ModItems.FURY_TOPAZ.get())
            ));
        }
    }

    @SubscribeEvent
    public void onLootTableLoad(LootTableLoadEvent event) {

        if (!Config.ENABLE_STALWART_CHEST_LOOT.get()) return;

        // Example: minecraft:chests/simple_dungeon.
        String id = event.getName().toString();

        // Only modify chest loot tables
        if (!id.contains("chests")) return;

        // Modded structures toggle
        if (!Config.INCLUDE_MODDED_STRUCTURES.get() && !id.startsWith("minecraft:")) return;

        // The common chance is the fallback; the first list that contains the id, in the order
        // strong, rare, best, replaces it.
        int chance = Config.STALWART_COMMON_CHANCE.get();

        if (Config.STALWART_STRONG_STRUCTURES.get().contains(id)) {
            chance = Config.STALWART_STRONG_CHANCE.get();
        }
        else if (Config.STALWART_RARE_STRUCTURES.get().contains(id)) {
            chance = Config.STALWART_RARE_CHANCE.get();
        }
        else if (Config.STALWART_BEST_STRUCTURES.get().contains(id)) {
            chance = Config.STALWART_BEST_CHANCE.get();
        }

        // Adds one extra pool to the table. When the chance check passes it gives between the
        // min and max amounts of gems, plus bonus rolls scaled by the looter's luck.
        LootPool pool = LootPool.lootPool()
                .setRolls(UniformGenerator.between(
                        Config.STALWART_MIN_AMOUNT.get(),
                        Config.STALWART_MAX_AMOUNT.get()
                ))
                .add(LootItem.lootTableItem(ModItems.STALWART_EMERALD.get()))
                .setBonusRolls(UniformGenerator.between(
                        Config.STALWART_MIN_AMOUNT.get(),
                        Config.STALWART_MAX_AMOUNT.get()
                ))
                .when(LootItemRandomChanceCondition.randomChance(1.0f / chance))
                .build();

        // Appended after the table's existing pools, which are not changed. With a chance of 50
        // the gate passes 2% of the time, each time the table is rolled.
        event.getTable().addPool(pool);
    }
}
