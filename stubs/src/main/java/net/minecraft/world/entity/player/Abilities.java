// Stand-in for the host's Abilities: the creative build flag.
package net.minecraft.world.entity.player;

public final class Abilities {
    public boolean instabuild;
}
