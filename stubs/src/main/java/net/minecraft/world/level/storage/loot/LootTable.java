package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;

/** Stand-in (stubs/) for the game's loot table: pools rolled in order. */
public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        // Stacks come back as made; the game splits any over the item's max stack size.
        for (LootPool pool : pools) pool.addRandomItems(loot, context);
        return loot;
    }
}
