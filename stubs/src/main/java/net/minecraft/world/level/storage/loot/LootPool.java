package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/** Stand-in (stubs/) for the game's loot pool: when its conditions pass, each roll gives one entry picked at random. */
public class LootPool {
    private final NumberProvider rolls;
    private final NumberProvider bonusRolls;
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;

    private LootPool(NumberProvider rolls, NumberProvider bonusRolls, List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions) {
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
        this.entries = entries;
        this.conditions = conditions;
    }

    public static Builder lootPool() {
        return new Builder();
    }

    /** Rolls plus the bonus rolls scaled by luck, rounded down. */
    public void addRandomItems(List<ItemStack> loot, LootContext context) {
        for (LootItemCondition condition : conditions) if (!condition.test(context)) return;
        if (entries.isEmpty()) return;
        int count = rolls.getInt(context) + (int) Math.floor(bonusRolls.getFloat(context) * context.getLuck());
        // Picks entries with equal chance; the game weights them by weight and quality, the
        // quality scaled by luck.
        for (int i = 0; i < count; i++) entries.get(context.getRandom().nextInt(entries.size())).addLoot(loot, context);
    }

    /** Makes a pool; bonus rolls default to 0. */
    public static class Builder {
        private NumberProvider rolls = ConstantValue.exactly(1);
        private NumberProvider bonusRolls = ConstantValue.exactly(0);
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder setBonusRolls(NumberProvider bonusRolls) {
            this.bonusRolls = bonusRolls;
            return this;
        }

        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public LootPool build() {
            return new LootPool(rolls, bonusRolls, entries, conditions);
        }
    }
}
