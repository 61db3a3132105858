package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

/** Stand-in (stubs/) for the game's uniform number provider: a number between min and max. */
public record UniformGenerator(float min, float max) implements NumberProvider {
    public static UniformGenerator between(float min, float max) {
        return new UniformGenerator(min, max);
    }

    @Override
    public float getFloat(LootContext context) {
        return min + context.getRandom().nextFloat() * (max - min);
    }

    /** A whole number from floor(min) to floor(max), each equally likely. */
    @Override
    public int getInt(LootContext context) {
        int low = (int) Math.floor(min);
        int high = (int) Math.floor(max);
        return high <= low ? low : low + context.getRandom().nextInt(high - low + 1);
    }
}
