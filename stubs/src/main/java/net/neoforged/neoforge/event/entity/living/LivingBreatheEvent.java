// Stand-in for NeoForge's LivingBreatheEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public final class LivingBreatheEvent extends LivingEvent {
    private int consumeAirAmount, refillAirAmount;

    /**
     * canBreathe is dropped; NeoForge exposes it through canBreathe().
     */
    public LivingBreatheEvent(LivingEntity entity, boolean canBreathe, int consumeAirAmount, int refillAirAmount) {
        super(entity);
        this.consumeAirAmount = consumeAirAmount;
        this.refillAirAmount = refillAirAmount;
    }

    public int getConsumeAirAmount() { return consumeAirAmount; }
    public void setConsumeAirAmount(int amount) { consumeAirAmount = amount; }
    public int getRefillAirAmount() { return refillAirAmount; }
}
