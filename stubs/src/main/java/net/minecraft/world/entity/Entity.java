// Host stand-in: Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;

public class Entity {
    private Level level;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private final CompoundTag persistentData = new CompoundTag();
    private final UUID uuid = UUID.randomUUID();
    private int remainingFireTicks;
    public float yRot, xRot;
    public boolean hurtMarked;
    public String team;
    public int tickCount;
    protected float width = 0.6F, height = 1.8F, eyeHeight = 1.62F;
    public Entity(Level level) { this.level = level; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Vec3 position() { return position; }
    public void setPos(Vec3 position) { this.position = position; }
    public void setPos(double x, double y, double z) { setPos(new Vec3(x, y, z)); }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public Vec3 getEyePosition() { return position.add(0, eyeHeight, 0); }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Direction getDirection() { return Direction.fromYaw(yRot); }

    public AABB getBoundingBox() {
        double w = width / 2;
        return new AABB(position.x - w, position.y, position.z - w, position.x + w, position.y + height, position.z + w);
    }

    /**
     * Always true here; Minecraft's Entity reports false once the entity is removed.
     */
    public boolean isAlive() { return true; }
    public boolean isInWater() { return level.getBlockState(blockPosition()).is(Blocks.WATER); }
    public boolean isUnderWater() { return level.getBlockState(BlockPos.containing(getX(), getEyePosition().y, getZ())).is(Blocks.WATER); }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
    public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }
    /**
     * Compares the team string field only; Minecraft compares scoreboard teams, and a null team
     * never allies here.
     */
    public boolean isAlliedTo(Entity other) { return team != null && team.equals(other.team); }
}
