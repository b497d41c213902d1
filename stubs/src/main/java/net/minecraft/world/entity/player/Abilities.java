// Host stand-in: Abilities.
package net.minecraft.world.entity.player;

public final class Abilities {
    public boolean instabuild;
}
