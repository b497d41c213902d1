/*
 * Applies weapon, shield and arrow upgrades on the server. The damage handler first scales damage
 * taken by a player defender. It then applies effects that arrows carry as flags, and then melee
 * on-hit effects, including cleave splash damage. The arrow-spawn handler sets those flags,
 * straightens or multiplies shots, and tracks scatter state in the shooter's persistent data.
 * Armed timed abilities (EMBER_BRAND, GALE_SHOT, SCATTER_BOLT) are used up by removing their key
 * when they fire.
 */
package com.renmelin.smithsmark;

import com.renmelin.smithsmark.core.Upgrade;

import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public final class CombatEvents {
    // Set while cleave damage is dealt so the splash hit does not trigger weapon effects again
    private static boolean splash = false;

    public static void damage(LivingIncomingDamageEvent event) {
        LivingEntity target = event.getEntity();
        if (target.level().isClientSide) {
            return;
        }
        if (target instanceof ServerPlayer defender) {
            Set<Upgrade> held = EquipmentData.read(defender.getMainHandItem());
            Set<Upgrade> shield = EquipmentData.read(defender.getUseItem());
            // The reductions multiply together. Example: 10 damage with DUELISTS_GUARD and an
            // armed IRONWALL both active becomes 10 × 0.5 × 0.3 = 1.5. Damage that bypasses armour
            // skips the first two reductions.
            if (held.contains(Upgrade.DUELISTS_GUARD) && Abilities.armed(defender, Upgrade.DUELISTS_GUARD)
                    && !event.getSource().is(DamageTypeTags.BYPASSES_ARMOR)) {
                event.setAmount(event.getAmount() * 0.5F);
            }
            if (defender.isBlocking() && shield.contains(Upgrade.IRONWALL) && Abilities.armed(defender, Upgrade.IRONWALL)
                    && !event.getSource().is(DamageTypeTags.BYPASSES_ARMOR)) {
                event.setAmount(event.getAmount() * 0.3F);
            }
            // EMBERGUARD needs no arming, only a raised shield and a fire-type source.
            if (defender.isBlocking() && shield.contains(Upgrade.EMBERGUARD)
                    && event.getSource().is(DamageTypeTags.IS_FIRE)) {
                event.setAmount(event.getAmount() * 0.3F);
            }
        }
        // These flags come from projectile() and apply to any living target, not just players.
        if (event.getSource().getDirectEntity() instanceof AbstractArrow arrow) {
            if (arrow.getPersistentData().getBoolean("smithsmark:mark")) {
                target.addEffect(new MobEffectInstance(MobEffects.GLOWING, 200));
            }
            if (arrow.getPersistentData().getBoolean("smithsmark:gale")) {
                Vec3 velocity = arrow.getDeltaMovement();
                // Passing the negated arrow velocity makes knockback push the target along the
                // arrow's direction of travel.
                target.knockback(2.2D, -velocity.x, -velocity.z);
            }
        }
        // Only the player's own hits count, so arrows and thorns end here. While splash is
        // set, the hurt() call below re-enters this method and returns at this point, which keeps
        // it from recursing.
        if (splash || event.getSource().is(DamageTypes.THORNS) || !(event.getSource().getDirectEntity() instanceof ServerPlayer player)) {
            return;
        }
        Set<Upgrade> upgrades = EquipmentData.read(player.getMainHandItem());
        if (upgrades.contains(Upgrade.SERRATED_EDGE)) {
            target.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 0, false, false));
        }
        if (upgrades.contains(Upgrade.EMBER_BRAND) && Abilities.armed(player, Upgrade.EMBER_BRAND)) {
            target.igniteForSeconds(8.0F);
            // Removing the key makes armed() false, so the ignite fires on one hit only.
            player.getPersistentData().remove("smithsmark:ember_brand");
        }
        // The key stores the tick before which cleave cannot fire again. A missing key reads 0.
        if (upgrades.contains(Upgrade.CLEAVE) && player.getPersistentData().getLong("smithsmark:cleave") < player.level().getGameTime()) {
            // Splash damage to the first eligible nearby entity, then start the cleave cooldown
            for (LivingEntity other : player.level().getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(1.5D),
                    e -> e != player && e != target && e.isAlive() && !player.isAlliedTo(e) && player.hasLineOfSight(e))) {
                // Player victims are skipped when PvP rules forbid this player from harming them.
                if (other instanceof Player victim && !player.canHarmPlayer(victim)) {
                    continue;
                }
                splash = true;
                try {
                    // Uses the amount after any reductions applied above. Example: an 8-damage hit
                    // splashes 6.
                    other.hurt(player.damageSources().playerAttack(player), event.getAmount() * 0.75F);
                } finally {
                    splash = false;
                }
                // The 60-tick (3 s) cleave cooldown starts only when a splash target was found.
                // Only that first target is hit.
                player.getPersistentData().putLong("smithsmark:cleave", player.level().getGameTime() + 60L);
                break;
            }
        }
    }

    public static void projectile(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide || !(event.getEntity() instanceof AbstractArrow arrow)
                || !(arrow.getOwner() instanceof ServerPlayer player) || arrow.getPersistentData().getBoolean("smithsmark:processed")) {
            return;
        }
        arrow.getPersistentData().putBoolean("smithsmark:processed", true);
        ItemStack tool = player.getMainHandItem();
        Set<Upgrade> upgrades = EquipmentData.read(tool);
        // Multishot is detected by looking up the enchantment holder through the registry, so tool
        // has to be a crossbow with a level above 0.
        boolean multishot = tool.getItem() instanceof CrossbowItem && EnchantmentHelper.getItemEnchantmentLevel(
                player.registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                        .getHolderOrThrow(Enchantments.MULTISHOT), tool) > 0;
        CompoundTag data = player.getPersistentData();
        // With multishot, scatter replaces the crossbow's side arrows in the same tick
        if (multishot && data.getLong("smithsmark:scatter_tick") == player.level().getGameTime()
                && data.getInt("smithsmark:scatter_remaining") > 0 && arrow.pickup == AbstractArrow.Pickup.CREATIVE_ONLY) {
            // Each crossbow side arrow with CREATIVE_ONLY pickup that joins in the scatter tick
            // uses up one of the two slots and is cancelled. Up to two such arrows are removed,
            // and scatter's angled extras take their place.
            data.putInt("smithsmark:scatter_remaining", data.getInt("smithsmark:scatter_remaining") - 1);
            event.setCanceled(true);
            return;
        }
        if (upgrades.contains(Upgrade.HUNTERS_MARK)) {
            arrow.getPersistentData().putBoolean("smithsmark:mark", true);
        }
        if (upgrades.contains(Upgrade.GALE_SHOT) && Abilities.armed(player, Upgrade.GALE_SHOT)) {
            arrow.getPersistentData().putBoolean("smithsmark:gale", true);
            player.getPersistentData().remove("smithsmark:gale_shot");
        }
        if (upgrades.contains(Upgrade.STEADY_BOLT) && !multishot) {
            // Keeps the arrow's speed but points it exactly along the look direction, removing
            // spread. This is skipped with multishot so side arrows keep their angles.
            arrow.setDeltaMovement(player.getLookAngle().scale(arrow.getDeltaMovement().length()));
        }
        if (!upgrades.contains(Upgrade.SCATTER_BOLT) || !Abilities.armed(player, Upgrade.SCATTER_BOLT)) {
            return;
        }
        int available = 0;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            // Only plain arrows are counted and later consumed. Tipped and spectral arrows are
            // ignored.
            if (stack.is(Items.ARROW)) {
                available += stack.getCount();
            }
        }
        // Outside creative mode, at least two spare arrows are needed for the two extras.
        // Otherwise the armed ability stays unused.
        if (available < 2 && !player.getAbilities().instabuild) {
            return;
        }
        // The arming is used up only once the extras are sure to be fired.
        player.getPersistentData().remove("smithsmark:scatter_bolt");
        if (multishot) {
            data.putLong("smithsmark:scatter_tick", player.level().getGameTime());
            data.putInt("smithsmark:scatter_remaining", 2);
        }
        if (!player.getAbilities().instabuild) {
            int left = 2;
            // Takes exactly two arrows, starting at the lowest inventory slots, which may span
            // several stacks.
            for (int i = 0; i < player.getInventory().getContainerSize() && left > 0; i++) {
                ItemStack stack = player.getInventory().getItem(i);
                if (stack.is(Items.ARROW)) {
                    int n = Math.min(left, stack.getCount());
                    stack.shrink(n);
                    left -= n;
                }
            }
        }
        // The extras are the original velocity turned 5 degrees left and right about the vertical
        // axis.
        for (float angle : new float[] {-5.0F, 5.0F}) {
            Arrow extra = new Arrow(event.getLevel(), player, new ItemStack(Items.ARROW), tool);
            extra.setOwner(player);
            extra.setPos(arrow.position());
            extra.setBaseDamage(arrow.getBaseDamage());
            extra.setCritArrow(arrow.isCritArrow());
            extra.setRemainingFireTicks(arrow.getRemainingFireTicks());
            // Extras fired in creative cannot be picked up by survival players, so no arrows are
            // gained.
            extra.pickup = player.getAbilities().instabuild ? AbstractArrow.Pickup.CREATIVE_ONLY : AbstractArrow.Pickup.ALLOWED;
            extra.getPersistentData().putBoolean("smithsmark:processed", true);
            Vec3 direction = arrow.getDeltaMovement().yRot((float) Math.toRadians(angle));
            // Shoots with the original speed and zero inaccuracy, so the extras fly exactly at the
            // rotated angles.
            extra.shoot(direction.x, direction.y, direction.z, (float) direction.length(), 0.0F);
            // The extras already carry the processed flag, so their own join event returns at the
            // first check.
            event.getLevel().addFreshEntity(extra);
        }
    }
}
