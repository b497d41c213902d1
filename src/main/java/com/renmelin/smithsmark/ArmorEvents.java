/*
 * Applies armour and shield upgrade effects on the server. Each player tick, leggings with
 * SWIFT_STITCH refund part of the exhaustion added while sprinting. Each player tick, boots with
 * TRAIL_SOLES speed up slow movement on soul sand, mud and powder snow. When a shield block
 * succeeds, COUNTERWEIGHT on the raised shield knocks the direct attacker back.
 */
package com.renmelin.smithsmark;

import com.renmelin.smithsmark.core.Upgrade;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class ArmorEvents {
    // Exhaustion level seen on the previous tick, per player
    private static final Map<ServerPlayer, Float> EXHAUSTION = new WeakHashMap<>();

    public static void tick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        Set<Upgrade> legs = EquipmentData.read(player.getItemBySlot(EquipmentSlot.LEGS));
        float current = player.getFoodData().getExhaustionLevel();
        Float previous = EXHAUSTION.get(player);
        // On a player's first tick there is no previous value, so nothing is refunded. The refund
        // only applies when exhaustion rose since the last tick.
        if (legs.contains(Upgrade.SWIFT_STITCH) && player.isSprinting() && previous != null && current > previous) {
            // Refunds 35% of the rise, counting at most 0.5 of it. Example: a rise of 0.4 gives
            // back 0.14, and any rise of 0.5 or more gives back 0.175.
            current -= Math.min(current - previous, 0.5F) * 0.35F;
            player.getFoodData().setExhaustion(current);
        }
        // Stores the adjusted value, so the next tick's difference measures only new exhaustion.
        // Players without the upgrade are tracked too.
        EXHAUSTION.put(player, current);
        Set<Upgrade> feet = EquipmentData.read(player.getItemBySlot(EquipmentSlot.FEET));
        if (feet.contains(Upgrade.TRAIL_SOLES)) {
            BlockState below = player.level().getBlockState(player.blockPosition().below());
            BlockState at = player.level().getBlockState(player.blockPosition());
            // Soul sand and mud are tested under the feet, while powder snow is tested at the
            // feet, where a sinking player stands.
            if (below.is(Blocks.SOUL_SAND) || below.is(Blocks.MUD) || at.is(Blocks.POWDER_SNOW)) {
                Vec3 motion = player.getDeltaMovement();
                // Boosts only while horizontal speed is below 0.4 blocks per tick (0.16 squared).
                // Example: 0.39 becomes about 0.53, and the following tick is then over the limit
                // and gets no boost.
                if (motion.horizontalDistanceSqr() < 0.16D) {
                    player.setDeltaMovement(motion.multiply(1.35D, 1.0D, 1.35D));
                    player.hurtMarked = true;
                }
            }
        }
    }

    public static void shield(LivingShieldBlockEvent event) {
        if (!event.getBlocked()) {
            return;
        }
        LivingEntity defender = event.getEntity();
        if (defender.level().isClientSide) {
            return;
        }
        // getUseItem is the item being used, here the raised shield, rather than what sits in the
        // off-hand slot.
        Set<Upgrade> upgrades = EquipmentData.read(defender.getUseItem());
        if (upgrades.contains(Upgrade.COUNTERWEIGHT) && event.getDamageSource().getDirectEntity() instanceof LivingEntity attacker) {
            // knockback pushes away from the given vector, and this vector points from the
            // attacker toward the defender, so the attacker is driven back. A projectile is not a
            // LivingEntity, so ranged hits never trigger this.
            attacker.knockback(0.8D, defender.getX() - attacker.getX(), defender.getZ() - attacker.getZ());
        }
    }
}
