// Host stand-in: Enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only an id, unlike the game's record.
 */
public record Enchantment(ResourceLocation id) {
}
