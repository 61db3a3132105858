package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import net.minecraft.world.level.storage.loot.LootContext;

/** Stand-in (stubs/) for the game's loot condition: a test on the loot context. */
public interface LootItemCondition extends Predicate<LootContext> {
    /** Makes a condition. */
    interface Builder {
        LootItemCondition build();
    }
}
