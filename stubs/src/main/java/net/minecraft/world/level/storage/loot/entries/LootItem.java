package net.minecraft.world.level.storage.loot.entries;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;

/** Stand-in (stubs/) for the game's item entry: gives one stack of its item. */
public class LootItem extends LootPoolEntryContainer {
    private final Item item;

    private LootItem(Item item) {
        this.item = item;
    }

    public static Builder lootTableItem(ItemLike item) {
        return new Builder(item.asItem());
    }

    @Override
    public void addLoot(List<ItemStack> loot, LootContext context) {
        // Always exactly one item, with no weight, quality or item functions such as a set count.
        loot.add(new ItemStack(item));
    }

    /** Makes an item entry. */
    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final Item item;

        private Builder(Item item) {
            this.item = item;
        }

        @Override
        public LootItem build() {
            return new LootItem(item);
        }
    }
}
