/*
 * Builds two NeoForge config specs once, in a static initializer. CONFIG holds slot capacity for
 * other mods' equipment, the ability cooldown and the mining bonus, while LOOT_CONFIG holds the
 * blueprint loot chance. Some callers check CONFIG.isLoaded() and fall back to the defaults
 * defined here.
 */
package com.renmelin.smithsmark;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class SmithingConfig {
    public static final ModConfigSpec CONFIG;
    public static final ModConfigSpec LOOT_CONFIG;
    public static final ModConfigSpec.IntValue MODDED_SLOTS;
    public static final ModConfigSpec.IntValue COOLDOWN;
    public static final ModConfigSpec.DoubleValue SPEED_BONUS;
    public static final ModConfigSpec.DoubleValue BLUEPRINT_CHANCE;

    static {
        var builder = new ModConfigSpec.Builder();
        // Defaults to 2 slots, clamped to the range 0 to 4.
        MODDED_SLOTS = builder.comment("Capacity of equipment from other mods, enabled through smithsmark category tags.").defineInRange("moddedSlots", 2, 0, 4);
        // The default of 240 ticks is 12 seconds, and the allowed range runs from 1 second to 600
        // seconds.
        COOLDOWN = builder.comment("Active ability cooldown in ticks; 20 ticks = one second.").defineInRange("abilityCooldownTicks", 240, 20, 12000);
        // This is a fraction added to the speed multiplier, so .4 means 40% faster, up to 2 for
        // 200%.
        SPEED_BONUS = builder.comment("Additional mining speed for specialized tool modules.").defineInRange("miningSpeedBonus", .4, 0, 2);
        CONFIG = builder.build();

        // The loot chance gets its own builder and spec, separate from CONFIG.
        var lootBuilder = new ModConfigSpec.Builder();
        BLUEPRINT_CHANCE = lootBuilder.comment("Probability per eligible structure chest; affects newly generated loot.").defineInRange("blueprintChance", .25, 0, 1);
        LOOT_CONFIG = lootBuilder.build();
    }
}
