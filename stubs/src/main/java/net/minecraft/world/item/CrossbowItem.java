// Host stand-in: CrossbowItem.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CrossbowItem extends Item {
    public CrossbowItem(Properties properties) { super(properties); }
    /**
     * Always 25 ticks here; in the game, Quick Charge shortens the charge.
     */
    public static int getChargeDuration(ItemStack stack, LivingEntity entity) { return 25; }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return getChargeDuration(stack, entity) + 3; }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Only a flag records the load, so firing here always makes plain arrows; the game stores
        // the loaded projectiles and fires whatever was loaded.
        if (stack.charged) {
            stack.charged = false;
            int multishot = EnchantmentHelper.getItemEnchantmentLevel(player.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.MULTISHOT), stack);
            for (float angle : multishot > 0 ? new float[]{0.0F, -10.0F, 10.0F} : new float[]{0.0F}) {
                Arrow arrow = new Arrow(level, player, new ItemStack(Items.ARROW), stack);
                Vec3 direction = player.getLookAngle().yRot((float) Math.toRadians(angle));
                arrow.shoot(direction.x, direction.y, direction.z, 3.15F, 1.0F);
                arrow.setCritArrow(true);
                if (angle != 0.0F || player.getAbilities().instabuild) arrow.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
                level.addFreshEntity(arrow);
            }
            return InteractionResult.CONSUME;
        }
        if (!player.getAbilities().instabuild && Arrow.findAmmo(player).isEmpty()) return InteractionResult.FAIL;
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (getUseDuration(stack, entity) - timeLeft < getChargeDuration(stack, entity) || stack.charged) return;
        stack.charged = true;
        if (entity instanceof Player player && !player.getAbilities().instabuild) Arrow.findAmmo(player).shrink(1);
    }
}
