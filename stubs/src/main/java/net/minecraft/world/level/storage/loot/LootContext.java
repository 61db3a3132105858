package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/** Stand-in (stubs/) for the game's loot context: the table being rolled, the random source and the looter's luck. */
public class LootContext {
    private final ResourceLocation queriedLootTableId;
    private final RandomSource random;
    private final float luck;

    public LootContext(ResourceLocation queriedLootTableId, RandomSource random, float luck) {
        this.queriedLootTableId = queriedLootTableId;
        this.random = random;
        this.luck = luck;
    }

    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId;
    }

    public RandomSource getRandom() {
        return random;
    }

    public float getLuck() {
        return luck;
    }
}
