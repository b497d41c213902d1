// Host stand-in: Item.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    public final int durability;
    public final float attackDamage;

    public Item(Properties properties) {
        this.durability = properties.durability;
        this.attackDamage = properties.attackDamage;
    }

    public static class Properties {
        int durability;
        float attackDamage;

        public Properties durability(int durability) {
            this.durability = durability;
            return this;
        }

        /**
         * The game has no such property; attack damage comes from attribute modifiers.
         */
        public Properties attackDamage(float attackDamage) {
            this.attackDamage = attackDamage;
            return this;
        }
    }

    @Override
    public Item asItem() { return this; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }

    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    public float getDestroySpeed(ItemStack stack, BlockState state) { return 1.0F; }
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return false; }

    @Override
    public String toString() { return BuiltInRegistries.ITEM.getKey(this).toString(); }
}
