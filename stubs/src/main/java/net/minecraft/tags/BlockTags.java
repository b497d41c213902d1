// Host stand-in: BlockTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> LOGS = tag("logs"), LEAVES = tag("leaves"), DIRT = tag("dirt"), SAND = tag("sand"),
            MINEABLE_WITH_PICKAXE = tag("mineable/pickaxe"), MINEABLE_WITH_SHOVEL = tag("mineable/shovel"),
            MINEABLE_WITH_AXE = tag("mineable/axe"), MINEABLE_WITH_HOE = tag("mineable/hoe"),
            COAL_ORES = tag("coal_ores"), IRON_ORES = tag("iron_ores"), COPPER_ORES = tag("copper_ores"), GOLD_ORES = tag("gold_ores"),
            DIAMOND_ORES = tag("diamond_ores"), EMERALD_ORES = tag("emerald_ores"), LAPIS_ORES = tag("lapis_ores"), REDSTONE_ORES = tag("redstone_ores");

    private static TagKey<Block> tag(String path) { return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(path)); }
}
