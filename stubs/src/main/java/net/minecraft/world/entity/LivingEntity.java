// Host stand-in: LivingEntity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.*;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private float health = 20.0F, maxHealth = 20.0F;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining, airSupply = 300;
    public LivingEntity(Level level) { super(level); }
    public float getHealth() { return health; }
    /**
     * Caps only at max health; Minecraft also clamps below at zero.
     */
    public void setHealth(float health) { this.health = Math.min(health, maxHealth); }
    public float getMaxHealth() { return maxHealth; }

    @Override
    public boolean isAlive() { return health > 0; }
    public int getAirSupply() { return airSupply; }
    public void addEffect(MobEffectInstance effect) { effects.put(effect.getEffect(), effect); }
    public boolean hasEffect(MobEffect effect) { return effects.containsKey(effect); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    public DamageSources damageSources() { return new DamageSources(); }
    public ItemStack getUseItem() { return useItem; }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public int getUseItemRemainingTicks() { return useItemRemaining; }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        var event = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Start(this, stack, stack.getItem().getUseDuration(stack, this)));
        if (event.isCanceled() || event.getDuration() <= 0) return;
        useItem = stack;
        useItemRemaining = event.getDuration();
    }

    public void stopUsingItem() { useItem = ItemStack.EMPTY; }
    /**
     * True as soon as a shield is in use; Minecraft waits a few ticks of use before blocking
     * counts.
     */
    public boolean isBlocking() { return useItem.getItem() instanceof ShieldItem; }

    public void tick() {
        tickCount++;
        if (isUsingItem()) useItemRemaining--;
        // Air only goes down here; running out deals no drowning damage, unlike Minecraft.
        if (isUnderWater()) {
            var event = NeoForge.EVENT_BUS.post(new LivingBreatheEvent(this, false, 1, 0));
            airSupply -= event.getConsumeAirAmount();
        } else {
            var event = NeoForge.EVENT_BUS.post(new LivingBreatheEvent(this, true, 0, 4));
            airSupply = Math.min(300, airSupply + event.getRefillAirAmount());
        }
    }

    /**
     * Subtracts the event-adjusted amount straight from health; Minecraft also applies armor,
     * resistance, invulnerability ticks and death handling, none of which happen here.
     */
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide || !isAlive()) return false;
        var incoming = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (incoming.isCanceled()) return false;
        amount = incoming.getAmount();
        if (amount > 0 && isBlocking() && source.getDirectEntity() != null && inFront(source.getDirectEntity())) {
            var block = NeoForge.EVENT_BUS.post(new LivingShieldBlockEvent(this, source, amount, true));
            if (block.getBlocked()) return false;
        }
        if (amount <= 0) return false;
        health -= amount;
        return true;
    }

    private boolean inFront(Entity other) {
        Vec3 look = getLookAngle();
        return look.x * (other.getX() - getX()) + look.z * (other.getZ() - getZ()) > 0;
    }

    public void knockback(double strength, double x, double z) {
        var event = NeoForge.EVENT_BUS.post(new LivingKnockBackEvent(this, (float) strength, x, z));
        if (event.isCanceled() || event.getStrength() <= 0) return;
        Vec3 old = getDeltaMovement(), push = new Vec3(event.getRatioX(), 0, event.getRatioZ()).normalize().scale(event.getStrength());
        setDeltaMovement(new Vec3(old.x / 2 - push.x, Math.min(0.4, old.y / 2 + event.getStrength()), old.z / 2 - push.z));
        hurtMarked = true;
    }

    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        var event = NeoForge.EVENT_BUS.post(new LivingFallEvent(this, distance, multiplier));
        if (event.isCanceled()) return false;
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        return damage > 0 && hurt(source, damage);
    }
}
