// Host stand-in: Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Blocks {
    /**
     * Water has -1 here, where the game gives it 100, and all but wheat are plain blocks, so sand
     * and gravel do not fall.
     */
    public static final Block AIR = register("air", new Block(0.0F)), STONE = register("stone", new Block(1.5F)),
            DEEPSLATE = register("deepslate", new Block(3.0F)),
            BEDROCK = register("bedrock", new Block(-1.0F)), GRAVEL = register("gravel", new Block(0.6F)),
            DIRT = register("dirt", new Block(0.5F)), GRASS_BLOCK = register("grass_block", new Block(0.6F)),
            DIRT_PATH = register("dirt_path", new Block(0.65F)), FARMLAND = register("farmland", new Block(0.6F)),
            SAND = register("sand", new Block(0.5F)), SOUL_SAND = register("soul_sand", new Block(0.5F)),
            MUD = register("mud", new Block(0.5F)), POWDER_SNOW = register("powder_snow", new Block(0.25F)),
            WATER = register("water", new Block(-1.0F)), VINE = register("vine", new Block(0.2F)),
            COBWEB = register("cobweb", new Block(4.0F)), OAK_LOG = register("oak_log", new Block(2.0F)),
            STRIPPED_OAK_LOG = register("stripped_oak_log", new Block(2.0F)), OAK_LEAVES = register("oak_leaves", new Block(0.2F)),
            COAL_ORE = register("coal_ore", new Block(3.0F)), IRON_ORE = register("iron_ore", new Block(3.0F)),
            DEEPSLATE_IRON_ORE = register("deepslate_iron_ore", new Block(4.5F)), DIAMOND_ORE = register("diamond_ore", new Block(3.0F)),
            NETHER_QUARTZ_ORE = register("nether_quartz_ore", new Block(3.0F));
    public static final CropBlock WHEAT = register("wheat", new CropBlock());

    private static <B extends Block> B register(String name, B block) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
    }
}
