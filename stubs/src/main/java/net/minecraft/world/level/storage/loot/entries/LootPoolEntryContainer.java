package net.minecraft.world.level.storage.loot.entries;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

/** Stand-in (stubs/) for the game's loot pool entry: what one roll of a pool gives. */
public abstract class LootPoolEntryContainer {
    public abstract void addLoot(List<ItemStack> loot, LootContext context);

    /** Makes an entry. */
    public abstract static class Builder<T extends Builder<T>> {
        public abstract LootPoolEntryContainer build();
    }
}
