/*
 * Checks the mod's registration, config, tooltips, loot, anvil handling and several passive
 * upgrades. Config cases write TOML text into target/test-config through Host.config and load it.
 * Each test that changes a setting passes null at the end, which deletes the file so later tests
 * see the defaults again.
 */
package com.renmelin.smithsmark;

import static com.renmelin.smithsmark.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.renmelin.smithsmark.core.Upgrade;

import java.nio.file.Files;
import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import org.junit.jupiter.api.Test;

class ModTest {
    @Test
    void loadsRegistriesAndConfig() throws Exception {
        start();
        assertEquals(SmithsMark.WORKBENCH.get(), BuiltInRegistries.BLOCK.get(ResourceLocation.parse("smithsmark:smithing_workbench")));
        // 46 items are registered under the smithsmark namespace, and the first creative tab lists
        // all 46.
        assertEquals(46, BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals("smithsmark")).count());
        assertNotNull(BuiltInRegistries.MENU.get(ResourceLocation.parse("smithsmark:smithing_workbench")));
        assertEquals(46, BuiltInRegistries.CREATIVE_MODE_TAB.iterator().next().getDisplayItems().size());
        // A moddedSlots of 9 reads back as 4, so the written value is not kept as is. The item
        // registered at runtime from another namespace gets the pickaxe category from its id alone
        // and 4 slots from this setting.
        config(SmithingConfig.CONFIG, "smithsmark-server.toml", "moddedSlots = 9\n");
        assertEquals(4, SmithingConfig.MODDED_SLOTS.get());
        ItemStack modded = new ItemStack(BuiltInRegistries.ITEM.register(ResourceLocation.parse("othermod:steel_pickaxe"), new Item(new Item.Properties())));
        assertEquals(Set.of("pickaxe"), EquipmentData.categories(modded));
        assertEquals(4, EquipmentData.capacity(modded));
        // Deleting the file and reloading restores the defaults and writes them out again, as the
        // file text check shows.
        config(SmithingConfig.CONFIG, "smithsmark-server.toml", null);
        assertEquals(240, SmithingConfig.COOLDOWN.get());
        assertTrue(Files.readString(CONFIG.resolve("smithsmark-server.toml")).contains("abilityCooldownTicks = 240"));
    }

    private static List<String> tooltip(ItemStack stack) {
        return ItemTooltipEvent.tooltip(stack).stream().map(Component::getString).toList();
    }

    @Test
    void tooltipsDescribeUpgrades() throws Exception {
        start();
        assertEquals(List.of("Vein Hook", "Fits: Pickaxe", "  Mines up to 16 connected ores of the aimed type",
                "Active: press V (12.0s cooldown)", "Uses 2 slot(s), costs 5 levels", "Special: needs a blueprint at a Smithing Workbench"),
                tooltip(stack("smithsmark:vein_hook_component")));
        // Tooltip entries 1 to 5, skipping the first: the iron pickaxe shows one of its 2 slots in
        // use.
        assertEquals(List.of("", "Upgrades:", "Slots: 1/2", "Stonebreaker", "  +40% mining speed on stone and deepslate"),
                tooltip(upgraded("iron_pickaxe", Upgrade.STONEBREAKER)).subList(1, 6));
    }

    @Test
    void blueprintsInChestLoot() throws Exception {
        start();
        // At chance 1.0 the mineshaft chest yields the Vein Hook blueprint first, while the
        // dungeon chest yields nothing even then. At 0.0 the mineshaft also yields nothing.
        config(SmithingConfig.LOOT_CONFIG, "smithsmark-common.toml", "blueprintChance = 1.0\n");
        List<ItemStack> loot = LootTable.load(ResourceLocation.parse("chests/abandoned_mineshaft")).getRandomItems(new Random());
        assertEquals("smithsmark:vein_hook_blueprint", loot.get(0).getItem().toString());
        assertTrue(LootTable.load(ResourceLocation.parse("chests/simple_dungeon")).getRandomItems(new Random()).isEmpty());
        config(SmithingConfig.LOOT_CONFIG, "smithsmark-common.toml", "blueprintChance = 0.0\n");
        assertTrue(LootTable.load(ResourceLocation.parse("chests/abandoned_mineshaft")).getRandomItems(new Random()).isEmpty());
        config(SmithingConfig.LOOT_CONFIG, "smithsmark-common.toml", null);
    }

    private static AnvilUpdateEvent anvil(String right) {
        return NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(stack("iron_sword"), stack(right), player));
    }

    @Test
    void anvilInstallsPlainComponentsOnly() throws Exception {
        start();
        // Serrated Edge installs for 2 levels and one component, and Ember Brand's component is
        // refused by cancelling the event. A stone right input leaves the event uncancelled with
        // empty output.
        AnvilUpdateEvent event = anvil("smithsmark:serrated_edge_component");
        assertEquals(Set.of(Upgrade.SERRATED_EDGE), EquipmentData.read(event.getOutput()));
        assertEquals(2, event.getCost());
        assertEquals(1, event.getMaterialCost());
        assertTrue(anvil("smithsmark:ember_brand_component").isCanceled());
        event = anvil("stone");
        assertFalse(event.isCanceled());
        assertTrue(event.getOutput().isEmpty());
    }

    @Test
    void stonebreakerSpeedFollowsConfig() throws Exception {
        start();
        player.setItemSlot(EquipmentSlot.MAINHAND, upgraded("iron_pickaxe", Upgrade.STONEBREAKER));
        // The iron pickaxe's 6 gains 40% on stone only; with miningSpeedBonus 2.0, stone reaches
        // 18 = 6 × (1 + 2).
        assertEquals(6 * 1.4F, player.getDestroySpeed(Blocks.STONE.defaultBlockState()), 1e-4);
        assertEquals(1, player.getDestroySpeed(Blocks.DIRT.defaultBlockState()));
        config(SmithingConfig.CONFIG, "smithsmark-server.toml", "miningSpeedBonus = 2.0\n");
        assertEquals(18, player.getDestroySpeed(Blocks.STONE.defaultBlockState()), 1e-4);
        config(SmithingConfig.CONFIG, "smithsmark-server.toml", null);
    }

    @Test
    void featherStepAndMeleeBonuses() throws Exception {
        start();
        player.setItemSlot(EquipmentSlot.FEET, upgraded("iron_boots", Upgrade.FEATHER_STEP));
        // With Feather Step, a 13-block fall costs 6 health.
        player.causeFallDamage(13, 1, player.damageSources().fall());
        assertEquals(14, player.getHealth());
        LivingEntity target = new LivingEntity(level);
        player.setItemSlot(EquipmentSlot.MAINHAND, upgraded("iron_sword", Upgrade.FINISHER));
        // Finisher: a full-health target takes a plain 7. After thorns brings it from 8 to 6, the
        // next hit does 7 × 1.35.
        player.attack(target);
        assertEquals(13, target.getHealth(), 1e-4);
        target.setHealth(8);
        target.hurt(player.damageSources().source("thorns", player, player), 2);
        player.attack(target);
        assertEquals(6 - 7 * 1.35F, target.getHealth(), 1e-4);
        player.setItemSlot(EquipmentSlot.MAINHAND, upgraded("trident", Upgrade.TIDE_GRIP));
        target.setHealth(20);
        player.attack(target);
        assertEquals(10, target.getHealth(), 1e-4);
        // Tide Grip: the trident's 10 is plain on dry land and multiplied by 1.35 once water fills
        // the block at the player's eye height, y 1.62.
        level.setBlock(BlockPos.containing(0, 1.62, 0), Blocks.WATER.defaultBlockState(), 3);
        target.setHealth(20);
        player.attack(target);
        assertEquals(20 - 10 * 1.35F, target.getHealth(), 1e-4);
    }
}
