// Stand-in for NeoForge's LivingShieldBlockEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

public final class LivingShieldBlockEvent extends LivingEvent implements ICancellableEvent {
    private final DamageSource source;
    private boolean blocked;

    /**
     * blockedDamage is ignored; NeoForge keeps it for getBlockedDamage.
     */
    public LivingShieldBlockEvent(LivingEntity entity, DamageSource source, float blockedDamage, boolean blocked) {
        super(entity);
        this.source = source;
        this.blocked = blocked;
    }

    public DamageSource getDamageSource() { return source; }
    public boolean getBlocked() { return blocked && !isCanceled(); }
}
