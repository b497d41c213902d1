/*
 * Holds three game-event handlers. One adds a chance-gated blueprint pool to selected vanilla
 * chest loot tables. One reduces fall damage for entities whose feet item carries FEATHER_STEP.
 * One raises damage from direct hits by a player whose main-hand item carries FINISHER or
 * TIDE_GRIP.
 */
package com.renmelin.smithsmark;

import com.renmelin.smithsmark.core.Upgrade;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.NestedLootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public final class WorldEvents {
    /**
     * Maps a vanilla chest table path to a project name, and that name selects the mod's
     * "blueprints/<name>" loot table.
     */
    private static final Map<String, String> PROJECTS = Map.of(
            "chests/abandoned_mineshaft", "vein_hook", "chests/stronghold_corridor", "delver",
            "chests/woodland_mansion", "feller", "chests/desert_pyramid", "wide_scoop",
            "chests/bastion_treasure", "ember_brand", "chests/end_city_treasure", "gale_shot",
            "chests/pillager_outpost", "scatter_bolt", "chests/buried_treasure", "stormwake",
            "chests/ancient_city", "ironwall"
    );

    public static void loot(LootTableLoadEvent event) {
        if (!event.getName().getNamespace().equals("minecraft")) return;
        String project = PROJECTS.get(event.getName().getPath());
        // Any table not listed in the map is left unchanged.
        if (project == null) return;
        ResourceKey<LootTable> table = ResourceKey.create(Registries.LOOT_TABLE,
                ResourceLocation.fromNamespaceAndPath(SmithsMark.MOD_ID, "blueprints/" + project));
        // Each matching table gets one pool with a single roll that only passes the random-chance
        // condition. When the loot config is not loaded the chance falls back to 0.25, so about
        // one fill in four pulls from the nested blueprint table.
        event.getTable().addPool(LootPool.lootPool().name("smithsmark_" + project)
                .setRolls(ConstantValue.exactly(1.0F))
                .when(LootItemRandomChanceCondition.randomChance(SmithingConfig.LOOT_CONFIG.isLoaded() ? SmithingConfig.BLUEPRINT_CHANCE.get().floatValue() : 0.25F))
                .add(NestedLootTable.lootTableReference(table)).build());
    }

    public static void fall(LivingFallEvent event) {
        // A multiplier of 1.0 becomes 0.6, so a fall that would deal 10 damage deals 6.
        if (EquipmentData.read(event.getEntity().getItemBySlot(EquipmentSlot.FEET)).contains(Upgrade.FEATHER_STEP))
            event.setDamageMultiplier(event.getDamageMultiplier() * 0.6F);
    }

    public static void damage(LivingIncomingDamageEvent event) {
        // Only direct hits count, because for a projectile the direct entity is the projectile and
        // not the player.
        if (event.getEntity().level().isClientSide || event.getSource().is(DamageTypes.THORNS)
                || !(event.getSource().getDirectEntity() instanceof Player player)) return;
        Set<Upgrade> upgrades = EquipmentData.read(player.getMainHandItem());
        float amount = event.getAmount();
        // FINISHER applies at or below 40% of the target's maximum health, for example at 8 or
        // less out of 20.
        if (upgrades.contains(Upgrade.FINISHER) && event.getEntity().getHealth() <= event.getEntity().getMaxHealth() * 0.4F)
            amount *= 1.35F;
        // The two bonuses stack by multiplication, so 10 damage with both becomes about 18.2.
        if (upgrades.contains(Upgrade.TIDE_GRIP) && player.isUnderWater()) amount *= 1.35F;
        event.setAmount(amount);
    }
}
