// Host stand-in: AbstractArrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
    private static final java.util.Random SPREAD = new java.util.Random();
    public Pickup pickup = Pickup.ALLOWED;
    private Entity owner;
    private double baseDamage = 2.0;
    private boolean critArrow;
    protected AbstractArrow(Level level) { super(level); }
    public Entity getOwner() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }
    public double getBaseDamage() { return baseDamage; }
    public void setBaseDamage(double baseDamage) { this.baseDamage = baseDamage; }
    public boolean isCritArrow() { return critArrow; }
    public void setCritArrow(boolean critArrow) { this.critArrow = critArrow; }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 d = new Vec3(x, y, z).normalize();
        setDeltaMovement(d.add(SPREAD.nextGaussian() * 0.0075 * inaccuracy, SPREAD.nextGaussian() * 0.0075 * inaccuracy, SPREAD.nextGaussian() * 0.0075 * inaccuracy).scale(velocity));
    }

    public boolean hit(LivingEntity target) {
        // No extra random damage for critical arrows here, unlike Minecraft.
        float damage = (float) Math.ceil(getDeltaMovement().length() * baseDamage);
        return target.hurt(target.damageSources().arrow(this, owner), damage);
    }
}
