// Host stand-in: HitResult.
package net.minecraft.world.phys;

public class HitResult {
    protected final Vec3 location;
    public HitResult(Vec3 location) { this.location = location; }
}
