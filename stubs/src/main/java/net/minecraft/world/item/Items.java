// Host stand-in: Items.
package net.minecraft.world.item;

import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.*;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item ARROW = register("arrow", new Item(new Item.Properties()));
    public static final Item WHEAT = register("wheat", new Item(new Item.Properties()));
    public static final Item WHEAT_SEEDS = register("wheat_seeds", new BlockItem(Blocks.WHEAT, new Item.Properties()));
    public static final Item SHEARS = register("shears", new Item(new Item.Properties().durability(238)));
    public static final Item BOW = register("bow", new BowItem(new Item.Properties().durability(384)));
    public static final Item CROSSBOW = register("crossbow", new CrossbowItem(new Item.Properties().durability(465)));
    public static final Item TRIDENT = register("trident", new Item(new Item.Properties().durability(250).attackDamage(9.0F)));
    public static final Item SHIELD = register("shield", new ShieldItem(new Item.Properties().durability(336)));

    static {
        String[] tiers = {"wooden", "stone", "iron", "golden", "diamond", "netherite"};
        float[] speeds = {2, 4, 6, 12, 8, 9}, damage = {4, 5, 6, 4, 7, 8};
        int[] uses = {59, 131, 250, 32, 1561, 2031};
        for (int i = 0; i < tiers.length; i++) {
            Item.Properties tool = new Item.Properties().durability(uses[i]);
            register(tiers[i] + "_pickaxe", new DiggerItem(BlockTags.MINEABLE_WITH_PICKAXE, speeds[i], Map.of(), tool));
            register(tiers[i] + "_axe", new DiggerItem(BlockTags.MINEABLE_WITH_AXE, speeds[i], Map.of(Blocks.OAK_LOG, Blocks.STRIPPED_OAK_LOG), tool));
            register(tiers[i] + "_shovel", new DiggerItem(BlockTags.MINEABLE_WITH_SHOVEL, speeds[i], Map.of(Blocks.GRASS_BLOCK, Blocks.DIRT_PATH), tool));
            register(tiers[i] + "_hoe", new DiggerItem(BlockTags.MINEABLE_WITH_HOE, speeds[i], Map.of(Blocks.GRASS_BLOCK, Blocks.FARMLAND, Blocks.DIRT, Blocks.FARMLAND, Blocks.DIRT_PATH, Blocks.FARMLAND), tool));
            register(tiers[i] + "_sword", new Item(new Item.Properties().durability(uses[i]).attackDamage(damage[i])));
        }
        for (String material : new String[]{"leather", "chainmail", "iron", "golden", "diamond", "netherite"}) {
            // Every piece gets 100 durability; in the game it depends on material and piece, 55
            // for a leather helmet.
            for (String piece : new String[]{"helmet", "chestplate", "leggings", "boots"}) register(material + "_" + piece, new Item(new Item.Properties().durability(100)));
        }
        for (ResourceLocation id : BuiltInRegistries.BLOCK.keySet()) {
            Block block = BuiltInRegistries.BLOCK.get(id);
            // Water gets a block item too; the game has no water item, only a bucket.
            if (!id.getPath().equals("air") && !id.getPath().equals("wheat")) register(id.getPath(), new BlockItem(block, new Item.Properties()));
        }
    }

    private static <I extends Item> I register(String name, I item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
    }
}
