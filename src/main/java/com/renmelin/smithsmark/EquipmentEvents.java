/*
 * Event handlers for Smith's Mark equipment upgrades. One lets the anvil install an upgrade
 * component onto a single equipment item. One adds tooltip lines for upgrade items and for any
 * item that carries upgrades. One speeds up block breaking when the held item has a matching tool
 * upgrade. All three read installed upgrades through EquipmentData, and the anvil and tooltip
 * handlers find upgrades by taking an item's registry path in the smithsmark namespace and
 * stripping a suffix from it.
 */
package com.renmelin.smithsmark;

import com.renmelin.smithsmark.core.Upgrade;
import com.renmelin.smithsmark.core.UpgradeRules;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public final class EquipmentEvents {
    private EquipmentEvents() {
    }

    public static void anvil(AnvilUpdateEvent event) {
        ResourceLocation key = BuiltInRegistries.ITEM.getKey(event.getRight().getItem());
        // Any right-hand item that is not a smithsmark "_component" item leaves the anvil's normal
        // behaviour untouched.
        if (!key.getNamespace().equals("smithsmark") || !key.getPath().endsWith("_component")) {
            return;
        }
        // The event is cancelled before validation, so every early return below blocks the anvil
        // result for a component item, for example an unknown id or a stacked left item; only a
        // successful install clears the cancel again.
        event.setCanceled(true);
        // The upgrade id is the item path without its suffix, so "x_component" looks up "x".
        Upgrade upgrade = Upgrade.byId(key.getPath().replace("_component", "")).orElse(null);
        // Copying a left stack larger than one would turn one component into several upgraded
        // items, so only single items are accepted.
        if (upgrade == null || event.getLeft().getCount() != 1) {
            return;
        }
        var installed = EquipmentData.read(event.getLeft());
        // Integer.MAX_VALUE as the level budget leaves the player's levels out of the rule check,
        // because the anvil charges the returned cost itself; the workbench passes true, the
        // blueprint match and the real level count where the anvil passes false, false and
        // unlimited.
        var result = UpgradeRules.install(installed, upgrade, EquipmentData.categories(event.getLeft()), EquipmentData.capacity(event.getLeft()), false, false, Integer.MAX_VALUE, null);
        if (!result.allowed()) return;
        // The output is a copy, so the left input keeps its old upgrades until the player takes
        // the result.
        ItemStack output = event.getLeft().copy();
        // The upgrade is added only after UpgradeRules has judged the list as it stood before the
        // install.
        installed.add(upgrade);
        EquipmentData.write(output, installed);
        event.setCanceled(false);
        event.setOutput(output);
        event.setCost(result.levels());
        // Material cost 1 takes exactly one component from the right-hand stack.
        event.setMaterialCost(1);
    }

    private static void describe(List<Component> lines, Upgrade upgrade) {
        // The bonus fraction becomes a whole percentage for the translation, e.g. 0.4 → 40; while
        // the config is not loaded, the built-in default .4 is used.
        long speed = Math.round((SmithingConfig.CONFIG.isLoaded() ? SmithingConfig.SPEED_BONUS.get() : .4D) * 100D);
        String text = Component.translatable("description.smithsmark." + upgrade.id, speed).getString();
        // Translated descriptions may contain newline characters, and each resulting line becomes
        // its own indented gray tooltip line.
        for (String line : text.split("\\n")) {
            lines.add(Component.literal("  " + line).withStyle(ChatFormatting.GRAY));
        }
        if (upgrade.active) {
            int cooldown = SmithingConfig.CONFIG.isLoaded() ? SmithingConfig.COOLDOWN.get() : 240;
            // The cooldown is converted from ticks to seconds with one decimal in the root locale,
            // e.g. 240 / 20 → "12.0".
            lines.add(Component.translatable("tooltip.smithsmark.active", Component.keybind("key.smithsmark.activate"), String.format(Locale.ROOT, "%.1f", cooldown / 20D)).withStyle(ChatFormatting.YELLOW));
        }
    }

    public static void tooltip(ItemTooltipEvent event) {
        List<Component> lines = event.getToolTip();
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(event.getItemStack().getItem());
        if (itemId.getNamespace().equals("smithsmark")) {
            // Both suffixes are stripped, so a component and its blueprint ("x_component",
            // "x_blueprint") describe the same upgrade "x".
            Upgrade module = Upgrade.byId(itemId.getPath().replace("_component", "").replace("_blueprint", "")).orElse(null);
            if (module != null) {
                lines.add(Component.translatable("tooltip.smithsmark.category", Component.translatable("category.smithsmark." + module.category)).withStyle(ChatFormatting.DARK_AQUA));
                describe(lines, module);
                if (!module.active) lines.add(Component.translatable("tooltip.smithsmark.passive").withStyle(ChatFormatting.DARK_GREEN));
                lines.add(Component.translatable("tooltip.smithsmark.cost", module.slots(), module.levels()).withStyle(ChatFormatting.GOLD));
                if (module.special) lines.add(Component.translatable("tooltip.smithsmark.special").withStyle(ChatFormatting.LIGHT_PURPLE));
                if (itemId.getPath().endsWith("_blueprint")) lines.add(Component.translatable("tooltip.smithsmark.project").withStyle(ChatFormatting.GRAY));
            }
        }
        // This part runs for every item, not only smithsmark ones, and stops silently when nothing
        // is installed.
        var installed = EquipmentData.read(event.getItemStack());
        if (installed.isEmpty()) return;
        lines.add(Component.empty());
        lines.add(Component.translatable("tooltip.smithsmark.installed").withStyle(ChatFormatting.GOLD));
        // Used slots are summed over the installed upgrades, e.g. upgrades costing 1 and 2 slots
        // on an item with capacity 4 show 3 of 4.
        lines.add(Component.translatable("tooltip.smithsmark.slots", installed.stream().mapToInt(Upgrade::slots).sum(), EquipmentData.capacity(event.getItemStack())).withStyle(ChatFormatting.DARK_GRAY));
        for (Upgrade upgrade : installed) {
            lines.add(Component.translatable("item.smithsmark." + upgrade.id + "_component").withStyle(upgrade.special ? ChatFormatting.LIGHT_PURPLE : ChatFormatting.AQUA));
            describe(lines, upgrade);
        }
    }

    public static void speed(PlayerEvent.BreakSpeed event) {
        var upgrades = EquipmentData.read(event.getEntity().getMainHandItem());
        BlockState state = event.getState();
        // Each upgrade is paired with its block set; several matching pairs still produce a single
        // multiplier, not a stacked one.
        boolean boost = upgrades.contains(Upgrade.TIMBER_EDGE) && state.is(BlockTags.LOGS)
                || upgrades.contains(Upgrade.STONEBREAKER) && (state.is(Blocks.STONE) || state.is(Blocks.DEEPSLATE))
                || upgrades.contains(Upgrade.SOFT_GROUND) && (state.is(BlockTags.DIRT) || state.is(BlockTags.SAND) || state.is(Blocks.GRAVEL))
                || upgrades.contains(Upgrade.VINE_SHEAR) && (state.is(Blocks.VINE) || state.is(Blocks.COBWEB))
                || upgrades.contains(Upgrade.ORE_BITE) && (state.is(BlockTags.COAL_ORES) || state.is(BlockTags.IRON_ORES) || state.is(BlockTags.COPPER_ORES) || state.is(BlockTags.GOLD_ORES) || state.is(BlockTags.DIAMOND_ORES) || state.is(BlockTags.EMERALD_ORES) || state.is(BlockTags.LAPIS_ORES) || state.is(BlockTags.REDSTONE_ORES) || state.is(Blocks.NETHER_QUARTZ_ORE));
        // The current speed is scaled by 1 + bonus, so the default 0.4 gives 1.4× and the maximum
        // of 2 gives 3×.
        if (boost) event.setNewSpeed(event.getNewSpeed() * (1f + SmithingConfig.SPEED_BONUS.get().floatValue()));
    }
}
