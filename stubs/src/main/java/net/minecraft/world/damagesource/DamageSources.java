// Host stand-in: DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public final class DamageSources {
    public DamageSource source(String type, Entity direct, Entity causing) {
        return new DamageSource(new DamageType(ResourceLocation.withDefaultNamespace(type)), direct, causing);
    }

    public DamageSource playerAttack(Player player) { return source("player_attack", player, player); }
    public DamageSource arrow(Entity arrow, Entity owner) { return source("arrow", arrow, owner); }
    public DamageSource onFire() { return source("on_fire", null, null); }
    public DamageSource magic() { return source("magic", null, null); }
    public DamageSource fall() { return source("fall", null, null); }
}
