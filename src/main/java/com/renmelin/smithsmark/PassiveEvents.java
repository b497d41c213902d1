/*
 * Passive upgrade effects applied through living-entity events. Upgrades on the item being used
 * shorten its use time, a chest piece reduces knockback, and a helmet halves air loss. Each
 * handler reads the upgrades of one item on its own.
 */
package com.renmelin.smithsmark;

import com.renmelin.smithsmark.core.Upgrade;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.CrossbowItem;
import net.neoforged.neoforge.event.entity.living.LivingBreatheEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;

public final class PassiveEvents {
    public static void use(LivingEntityUseItemEvent.Start event) {
        var upgrades = EquipmentData.read(event.getItem());
        // Quickstring cuts a flat 5 ticks.
        int reduction = upgrades.contains(Upgrade.QUICKSTRING) ? 5 : 0;
        if (upgrades.contains(Upgrade.FAST_LATCH)) {
            // Fast Latch replaces, rather than adds to, the Quickstring cut with a quarter of the
            // crossbow charge time, at least 1 tick, e.g. a charge of 25 ticks gives round(6.25) =
            // 6.
            reduction = Math.max(1, Math.round(CrossbowItem.getChargeDuration(event.getItem(), event.getEntity()) * .25f));
        }
        // The shortened duration never drops below 1 tick.
        if (reduction > 0) event.setDuration(Math.max(1, event.getDuration() - reduction));
    }

    public static void knockback(LivingKnockBackEvent event) {
        // Knockback strength is multiplied by 0.65, i.e. 35% less.
        if (EquipmentData.read(event.getEntity().getItemBySlot(EquipmentSlot.CHEST)).contains(Upgrade.BRACED_CORE))
            event.setStrength(event.getStrength() * .65f);
    }

    public static void breathe(LivingBreatheEvent event) {
        // Air is only consumed on every other tick
        if (EquipmentData.read(event.getEntity().getItemBySlot(EquipmentSlot.HEAD)).contains(Upgrade.AIR_RESERVE)
                && event.getEntity().tickCount % 2 == 0) event.setConsumeAirAmount(0);
    }
}
