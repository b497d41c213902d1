/*
 * Decides whether an upgrade may go on an item and at what level price. capacity turns a material
 * name into a slot count. install runs its checks in a fixed order and reports the first failure,
 * or NONE with the cost.
 */
package com.renmelin.smithsmark.core;

import java.util.EnumSet;
import java.util.Set;

public final class UpgradeRules {
    private UpgradeRules() {}
    public enum Failure {NONE, DUPLICATE, CATEGORY, CAPACITY, ACTIVE_CONFLICT, BLUEPRINT, STATION, LEVELS}
    public record Result(Failure failure, int levels) { public boolean allowed() { return failure == Failure.NONE; } }

    public static int capacity(String material, int moddedCapacity) {
        // Throws even when the material is a listed one and the fallback is never used.
        if (moddedCapacity < 0) throw new IllegalArgumentException("Negative capacity");
        return switch (material) {
            case "wood", "stone", "gold" -> 1;
            case "iron" -> 2;
            case "diamond" -> 3;
            case "netherite" -> 4;
            default -> moddedCapacity;
        };
    }

    public static Result install(Set<Upgrade> installed, Upgrade incoming, Set<String> categories, int capacity,
                                 boolean workbench, boolean blueprint, int levels, Upgrade replaced) {
        EnumSet<Upgrade> retained = EnumSet.noneOf(Upgrade.class);
        retained.addAll(installed);
        // The replaced upgrade must already be installed; removing it from a copy leaves the
        // caller's set untouched.
        if (replaced != null && !retained.remove(replaced)) throw new IllegalArgumentException("Missing replacement");
        // Swapping an upgrade for itself counts as a duplicate.
        if (replaced == incoming || retained.contains(incoming)) return new Result(Failure.DUPLICATE, 0);
        if (!categories.contains(incoming.category)) return new Result(Failure.CATEGORY, 0);
        if (!workbench && (incoming.special || replaced != null)) return new Result(Failure.STATION, 0);
        if (incoming.special && !blueprint) return new Result(Failure.BLUEPRINT, 0);
        if (incoming.active && retained.stream().anyMatch(u -> u.active)) return new Result(Failure.ACTIVE_CONFLICT, 0);
        // Iron (2) holding one special (2 slots) rejects a 1-slot addition, 2 + 1 > 2, unless the
        // special is the one replaced.
        if (retained.stream().mapToInt(Upgrade::slots).sum() + incoming.slots() > capacity) return new Result(Failure.CAPACITY, 0);
        int cost = incoming.levels() + (replaced == null ? 0 : 1);
        // A LEVELS failure still reports the required cost; earlier failures report 0.
        return new Result(levels < cost ? Failure.LEVELS : Failure.NONE, cost);
    }
}
