/*
 * Checks the combat upgrades in the host world: defensive ones on a held sword or raised shield,
 * melee effects on the player's weapon, and bow and crossbow shots. defender and shoot call
 * Host.start each time, so every call begins with a fresh player at full health. Expected values
 * follow from the attacker's iron sword hitting for 7.
 */
package com.renmelin.smithsmark;

import static com.renmelin.smithsmark.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.renmelin.smithsmark.core.Upgrade;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.Test;

class CombatTest {
    /**
     * Places the mob at the given x on the player's z of 0.5, spawns it in whatever level is
     * current, and returns it for chaining.
     */
    private static LivingEntity mob(LivingEntity mob, double x) {
        mob.setPos(x, 0, 0.5);
        level.addFreshEntity(mob);
        return mob;
    }

    /**
     * Restarts the world, equips the upgrade in the given slot and returns a second player holding
     * an iron sword. A shield in the offhand is also put into use so it counts as raised.
     */
    private static ServerPlayer defender(String item, Upgrade upgrade, EquipmentSlot slot) throws Exception {
        start();
        player.getPersistentData().putLong("smithsmark:" + upgrade.id, 100);
        player.setItemSlot(slot, upgraded(item, upgrade));
        if (slot == EquipmentSlot.OFFHAND) player.startUsingItem(InteractionHand.OFF_HAND);
        ServerPlayer attacker = new ServerPlayer(level);
        attacker.setItemSlot(EquipmentSlot.MAINHAND, stack("iron_sword"));
        return attacker;
    }

    @Test
    void defenderReductions() throws Exception {
        // Duelist's Guard halves the 7-point sword hit (20 → 16.5) but lets the 4-point magic hit
        // through in full (16.5 → 12.5).
        defender("iron_sword", Upgrade.DUELISTS_GUARD, EquipmentSlot.MAINHAND).attack(player);
        assertEquals(16.5F, player.getHealth(), 1e-4);
        player.hurt(player.damageSources().magic(), 4);
        assertEquals(12.5F, player.getHealth(), 1e-4);
        ServerPlayer attacker = defender("shield", Upgrade.IRONWALL, EquipmentSlot.OFFHAND);
        // From z −2, opposite the fully blocked z 2 hit in the Counterweight test, Ironwall still
        // lets only 30% through: 20 − 2.1 = 17.9.
        attacker.setPos(0.5, 0, -2);
        attacker.attack(player);
        assertEquals(20 - 7 * 0.3F, player.getHealth(), 1e-4);
        // A new defender call resets health to 20; Emberguard lets 30% of the 10 fire damage
        // through, leaving 17.
        defender("shield", Upgrade.EMBERGUARD, EquipmentSlot.OFFHAND);
        player.hurt(player.damageSources().onFire(), 10);
        assertEquals(17, player.getHealth(), 1e-4);
    }

    @Test
    void counterweightKnocksTheAttackerBack() throws Exception {
        ServerPlayer attacker = defender("shield", Upgrade.COUNTERWEIGHT, EquipmentSlot.OFFHAND);
        attacker.setPos(0.5, 0, 2);
        attacker.attack(player);
        // Health stays at 20, so the shield took the whole hit, and the attacker is pushed further
        // toward +z.
        assertEquals(20, player.getHealth());
        assertTrue(attacker.getDeltaMovement().z > 0);
    }

    @Test
    void meleeUpgrades() throws Exception {
        start();
        player.getPersistentData().putLong("smithsmark:ember_brand", 100);
        player.setItemSlot(EquipmentSlot.MAINHAND, upgraded("diamond_sword", Upgrade.SERRATED_EDGE, Upgrade.EMBER_BRAND));
        LivingEntity target = mob(new LivingEntity(level), 1.5);
        // The earlier thorns hit does not apply wither; the first swing applies wither and sets
        // 160 fire ticks, while a second swing right after sets no fire.
        target.hurt(player.damageSources().source("thorns", player, player), 1);
        assertFalse(target.hasEffect(MobEffects.WITHER));
        player.attack(target);
        assertTrue(target.hasEffect(MobEffects.WITHER) && target.getRemainingFireTicks() == 160);
        target.setRemainingFireTicks(0);
        player.attack(target);
        assertEquals(0, target.getRemainingFireTicks());

        player.setItemSlot(EquipmentSlot.MAINHAND, upgraded("iron_axe", Upgrade.CLEAVE));
        LivingEntity other = mob(new LivingEntity(level), 2.5);
        // Two swings in tick 1 leave the neighbour at x 2.5 on 19.25. At tick 100, with that
        // neighbour on the player's team and pvp off, another swing harms neither it nor the
        // player at x 2.2.
        level.setGameTime(1);
        player.attack(target);
        player.attack(target);
        assertEquals(19.25F, other.getHealth(), 1e-4);
        level.setGameTime(100);
        other.team = player.team = "smiths";
        ServerPlayer victim = (ServerPlayer) mob(new ServerPlayer(level), 2.2);
        player.pvp = false;
        player.attack(target);
        assertEquals(19.25F, other.getHealth(), 1e-4);
        assertEquals(20, victim.getHealth());
    }

    /**
     * Restarts the world, faces east, writes the upgrade onto the caller's own stack (so a
     * pre-enchanted crossbow can be passed), then fires with arrows in slot 5. A bow is released
     * with 71980 of 72000 use ticks left, 20 ticks of draw; a crossbow is marked charged and used.
     */
    private static List<AbstractArrow> shoot(ItemStack weapon, Upgrade upgrade, int arrows) throws Exception {
        start();
        player.yRot = -90;
        player.getPersistentData().putLong("smithsmark:" + upgrade.id, 100);
        EquipmentData.write(weapon, java.util.Set.of(upgrade));
        player.setItemSlot(EquipmentSlot.MAINHAND, weapon);
        player.getInventory().setItem(5, new ItemStack(Items.ARROW, arrows));
        if (weapon.is(Items.BOW)) Items.BOW.releaseUsing(weapon, level, player, 71980);
        else {
            weapon.charged = true;
            Items.CROSSBOW.use(level, player, InteractionHand.MAIN_HAND);
        }
        return level.getEntities().stream().filter(e -> e instanceof AbstractArrow).map(e -> (AbstractArrow) e).toList();
    }

    @Test
    void bowArrowsMarkAndGust() throws Exception {
        LivingEntity target = mob(new LivingEntity(level), 0);
        shoot(stack("bow"), Upgrade.HUNTERS_MARK, 1).get(0).hit(target);
        assertTrue(target.hasEffect(MobEffects.GLOWING));
        target = mob(new LivingEntity(level), 3);
        shoot(stack("bow"), Upgrade.GALE_SHOT, 1).get(0).hit(target);
        assertTrue(target.getDeltaMovement().x > 0);
        assertFalse(Abilities.armed(player, Upgrade.GALE_SHOT));
    }

    @Test
    void crossbowBolts() throws Exception {
        AbstractArrow arrow = shoot(stack("crossbow"), Upgrade.STEADY_BOLT, 1).get(0);
        assertEquals(0, arrow.getDeltaMovement().normalize().distanceToSqr(player.getLookAngle()), 1e-9);
        // Three arrows give three bolts and leave one arrow; a single arrow gives one bolt and
        // Scatter Bolt stays armed.
        assertEquals(3, shoot(stack("crossbow"), Upgrade.SCATTER_BOLT, 3).size());
        assertEquals(1, player.getInventory().getItem(5).getCount());
        assertEquals(1, shoot(stack("crossbow"), Upgrade.SCATTER_BOLT, 1).size());
        assertTrue(Abilities.armed(player, Upgrade.SCATTER_BOLT));
        ItemStack multishot = stack("crossbow");
        multishot.enchant(player.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(Enchantments.MULTISHOT), 1);
        List<AbstractArrow> arrows = shoot(multishot, Upgrade.SCATTER_BOLT, 3);
        assertEquals(3, arrows.size());
        // With Multishot added there are still three bolts, and the horizontal headings of the
        // first and third differ by 5 degrees.
        assertEquals(5, Math.abs(Math.toDegrees(Math.atan2(arrows.get(0).getDeltaMovement().z, arrows.get(0).getDeltaMovement().x) - Math.atan2(arrows.get(2).getDeltaMovement().z, arrows.get(2).getDeltaMovement().x))), 1e-3);
    }
}
