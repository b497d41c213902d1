// Host stand-in: DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public record DamageSource(DamageType type, Entity direct, Entity causing) {
    public Entity getDirectEntity() { return direct; }
    public Entity getEntity() { return causing; }
    public boolean is(TagKey<DamageType> tag) { return tag.contains(type.id()); }
    public boolean is(ResourceKey<DamageType> key) { return key.location().equals(type.id()); }
}
