// Host stand-in: MobEffect.
package net.minecraft.world.effect;

public record MobEffect(String name) {
}
