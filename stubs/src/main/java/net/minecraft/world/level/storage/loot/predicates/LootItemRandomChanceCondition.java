// Host stand-in: LootItemRandomChanceCondition.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Random;

public record LootItemRandomChanceCondition(float probability) {
    public static Builder randomChance(float probability) { return () -> new LootItemRandomChanceCondition(probability); }
    public boolean test(Random random) { return random.nextFloat() < probability; }

    public interface Builder {
        LootItemRandomChanceCondition build();
    }
}
