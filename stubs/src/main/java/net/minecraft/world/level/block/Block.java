// Host stand-in: Block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Block implements ItemLike {
    private final float destroyTime;
    private final BlockState defaultState;
    public Block(net.minecraft.world.level.block.state.BlockBehaviour.Properties properties) { this(properties.destroyTime); }

    public Block(float destroyTime) {
        this.destroyTime = destroyTime;
        this.defaultState = new BlockState(this, 0);
    }

    public BlockState defaultBlockState() { return defaultState; }
    public float getDestroyTime() { return destroyTime; }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return useWithoutItem(state, level, pos, player, hit);
    }

    /**
     * Scans every registered item for a block item of this block; the game reads a block-to-item
     * map.
     */
    @Override
    public Item asItem() {
        for (Item item : BuiltInRegistries.ITEM) if (item instanceof net.minecraft.world.item.BlockItem b && b.getBlock() == this) return item;
        return BuiltInRegistries.ITEM.get(BuiltInRegistries.BLOCK.getKey(this));
    }

    @Override
    public String toString() { return BuiltInRegistries.BLOCK.getKey(this).toString(); }
}
