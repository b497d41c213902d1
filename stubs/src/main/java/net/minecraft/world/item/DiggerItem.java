// Host stand-in: digging tools.
package net.minecraft.world.item;

import java.util.Map;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends Item {
    private final TagKey<Block> mineable;
    private final float speed;
    private final Map<Block, Block> conversions;

    public DiggerItem(TagKey<Block> mineable, float speed, Map<Block, Block> conversions, Properties properties) {
        super(properties);
        this.mineable = mineable;
        this.speed = speed;
        this.conversions = conversions;
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) { return state.is(mineable) ? speed : 1.0F; }

    /**
     * Checks only the mineable tag; the game also rejects blocks above the tool's tier, such as
     * diamond ore for a wooden pickaxe.
     */
    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return state.is(mineable); }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Block result = conversions.get(context.getLevel().getBlockState(context.getClickedPos()).getBlock());
        if (result == null) return InteractionResult.PASS;
        context.getLevel().setBlock(context.getClickedPos(), result.defaultBlockState(), 11);
        if (context.getPlayer() != null) context.getItemInHand().hurtAndBreak(1, context.getPlayer(), EquipmentSlot.MAINHAND);
        return InteractionResult.SUCCESS;
    }
}
