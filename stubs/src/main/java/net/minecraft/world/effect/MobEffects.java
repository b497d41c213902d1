// Host stand-in: MobEffects.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect GLOWING = new MobEffect("glowing"), WITHER = new MobEffect("wither");
}
