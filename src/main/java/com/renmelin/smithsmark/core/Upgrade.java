/*
 * Defines the fixed catalogue of item upgrades, each with a string id, the item kind it fits, and
 * two flags. The special flag sets an upgrade's slot and level cost, and UpgradeRules uses the
 * active flag to keep more than one active upgrade off an item. byId maps a stored id back to its
 * constant.
 */
package com.renmelin.smithsmark.core;

import java.util.Arrays;
import java.util.Optional;

public enum Upgrade {
    ORE_BITE("ore_bite", "pickaxe", false, false),
    STONEBREAKER("stonebreaker", "pickaxe", false, false),
    VEIN_HOOK("vein_hook", "pickaxe", true, true),
    DELVER("delver", "pickaxe", true, true),
    TIMBER_EDGE("timber_edge", "axe", false, false),
    CLEAVE("cleave", "axe", false, false),
    BARKWRIGHT("barkwright", "axe", false, false),
    FELLER("feller", "axe", true, true),
    SOFT_GROUND("soft_ground", "shovel", false, false),
    PATH_LAYER("path_layer", "shovel", false, false),
    WIDE_SCOOP("wide_scoop", "shovel", true, true),
    FIELD_TILLER("field_tiller", "hoe", false, false),
    CROP_REAPER("crop_reaper", "hoe", false, false),
    SEEDKEEPER("seedkeeper", "hoe", false, false),
    CANOPY_CUT("canopy_cut", "shears", false, false),
    VINE_SHEAR("vine_shear", "shears", false, false),
    SERRATED_EDGE("serrated_edge", "sword", false, false),
    FINISHER("finisher", "sword", false, false),
    /**
     * Only entry that is active without being special: it costs one slot and two levels, yet still
     * conflicts with other active upgrades.
     */
    DUELISTS_GUARD("duelists_guard", "sword", false, true),
    EMBER_BRAND("ember_brand", "sword", true, true),
    QUICKSTRING("quickstring", "bow", false, false),
    HUNTERS_MARK("hunters_mark", "bow", false, false),
    GALE_SHOT("gale_shot", "bow", true, true),
    FAST_LATCH("fast_latch", "crossbow", false, false),
    STEADY_BOLT("steady_bolt", "crossbow", false, false),
    SCATTER_BOLT("scatter_bolt", "crossbow", true, true),
    TIDE_GRIP("tide_grip", "trident", false, false),
    STORMWAKE("stormwake", "trident", true, true),
    COUNTERWEIGHT("counterweight", "shield", false, false),
    EMBERGUARD("emberguard", "shield", false, false),
    IRONWALL("ironwall", "shield", true, true),
    TRAIL_SOLES("trail_soles", "boots", false, false),
    FEATHER_STEP("feather_step", "boots", false, false),
    BRACED_CORE("braced_core", "chestplate", false, false),
    SWIFT_STITCH("swift_stitch", "leggings", false, false),
    AIR_RESERVE("air_reserve", "helmet", false, false);
    public final String id, category;
    public final boolean special, active;
    Upgrade(String id, String category, boolean special, boolean active) { this.id = id; this.category = category; this.special = special; this.active = active; }
    /**
     * Slots this upgrade uses of an item's capacity; install sums these over retained upgrades.
     */
    public int slots() { return special ? 2 : 1; }
    /**
     * Base level price; install adds one more when another upgrade is being replaced, so a special
     * swap costs 6.
     */
    public int levels() { return special ? 5 : 2; }
    /**
     * Linear scan over all constants; an unknown or null id gives an empty Optional, since
     * equals(null) is false.
     */
    public static Optional<Upgrade> byId(String id) { return Arrays.stream(values()).filter(u -> u.id.equals(id)).findFirst(); }
}
