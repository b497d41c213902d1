// Host stand-in: Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    public final List<Component> messages = new ArrayList<>();
    public final List<ItemStack> dropped = new ArrayList<>();
    public int experienceLevel;
    public AbstractContainerMenu containerMenu;
    private boolean sprinting, spectator;
    public Player(Level level) { super(level); }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public FoodData getFoodData() { return foodData; }
    public void giveExperienceLevels(int levels) { experienceLevel = Math.max(0, experienceLevel + levels); }
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }
    public void drop(ItemStack stack, boolean randomly) { dropped.add(stack.copy()); }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean isSpectator() { return spectator; }
    public RegistryAccess registryAccess() { return new RegistryAccess(); }
    public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) { return !spectator; }
    /**
     * Always true here; Minecraft denies it for teammates without friendly fire.
     */
    public boolean canHarmPlayer(Player other) { return true; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.getItem(Inventory.OFFHAND);
            default -> inventory.getItem(36 + slot.ordinal() - EquipmentSlot.FEET.ordinal());
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        inventory.setItem(switch (slot) {
            case MAINHAND -> inventory.selected;
            case OFFHAND -> Inventory.OFFHAND;
            default -> 36 + slot.ordinal() - EquipmentSlot.FEET.ordinal();
        }, stack);
    }

    public float getDestroySpeed(BlockState state) {
        float speed = getMainHandItem().getDestroySpeed(state);
        return NeoForge.EVENT_BUS.post(new PlayerEvent.BreakSpeed(this, state, speed)).getNewSpeed();
    }

    /**
     * Flat damage of one plus the held item's attackDamage; Minecraft also applies attack
     * cooldown, critical hits and sweeping, none of which happen here.
     */
    public void attack(Entity target) {
        if (target instanceof LivingEntity living && living.hurt(damageSources().playerAttack(this), 1.0F + getMainHandItem().getItem().attackDamage)) {
            living.knockback(0.5, Math.sin(Math.toRadians(yRot)), -Math.cos(Math.toRadians(yRot)));
        }
    }

    public HitResult pick(double distance, float partialTicks, boolean fluids) {
        Vec3 eye = getEyePosition(), look = getLookAngle();
        BlockPos last = BlockPos.containing(eye.x, eye.y, eye.z);
        for (double d = 0; d <= distance; d += 0.01) {
            Vec3 at = eye.add(look.scale(d));
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            BlockState state = level().getBlockState(pos);
            if (!state.isAir() && (fluids || !state.is(Blocks.WATER))) {
                Direction face = Direction.UP;
                for (Direction dir : Direction.values()) if (pos.relative(dir).equals(last)) face = dir;
                return new BlockHitResult(at, face, pos, false);
            }
            last = pos;
        }
        // A miss returns a plain HitResult; Minecraft returns a BlockHitResult of type MISS.
        return new HitResult(eye.add(look.scale(distance)));
    }

    public boolean hasLineOfSight(Entity other) {
        Vec3 from = getEyePosition(), to = other.getEyePosition();
        double length = Math.sqrt(from.distanceToSqr(to));
        for (double d = 0; d < length; d += 0.1) {
            Vec3 at = from.add(to.add(-from.x, -from.y, -from.z).scale(d / length));
            BlockState state = level().getBlockState(BlockPos.containing(at.x, at.y, at.z));
            // Any block but air or water blocks sight here, unlike Minecraft, where only collision
            // shapes do.
            if (!state.isAir() && !state.is(Blocks.WATER)) return false;
        }
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();
        // Moves by the full motion with no collision, gravity or drag, unlike Minecraft.
        setPos(position().add(motion));
        if (sprinting) foodData.addExhaustion(0.1F * (float) Math.sqrt(motion.horizontalDistanceSqr()));
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
    }
}
