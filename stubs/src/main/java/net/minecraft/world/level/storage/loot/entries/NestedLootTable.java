// Host stand-in: NestedLootTable.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.*;

public final class NestedLootTable {
    public static Builder lootTableReference(ResourceKey<LootTable> table) {
        // Reloads the file, firing the load event, every roll.
        return () -> (random, out) -> out.addAll(LootTable.load(table.location()).getRandomItems(random));
    }

    public interface Builder {
        LootPool.Entry build();
    }
}
