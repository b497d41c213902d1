// Host stand-in: LootPool.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public final class LootPool {
    private final String name;
    private final int rolls;
    private final List<LootItemRandomChanceCondition> conditions;
    private final List<Entry> entries;

    private LootPool(Builder b) {
        name = b.name;
        rolls = (int) b.rolls.value();
        conditions = b.conditions;
        entries = b.entries;
    }

    public String getName() { return name; }

    public interface Entry {
        void expand(Random random, List<ItemStack> out);
    }

    public static Builder lootPool() { return new Builder(); }

    void addRandomItems(Random random, List<ItemStack> out) {
        for (int i = 0; i < rolls; i++) {
            // Conditions are tested again on every roll; the game tests a pool's conditions once,
            // so with 3 rolls and chance 0.5 it yields all three rolls or none.
            if (!LootTable.passes(conditions, random) || entries.isEmpty()) continue;
            entries.get(random.nextInt(entries.size())).expand(random, out);
        }
    }

    public static final class Builder {
        private String name;
        private ConstantValue rolls = ConstantValue.exactly(1.0F);
        private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
        private final List<Entry> entries = new ArrayList<>();

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder setRolls(ConstantValue rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder when(LootItemRandomChanceCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public Builder add(Entry entry) {
            entries.add(entry);
            return this;
        }

        public Builder add(net.minecraft.world.level.storage.loot.entries.NestedLootTable.Builder entry) { return add(entry.build()); }

        public LootPool build() { return new LootPool(this); }
    }
}
