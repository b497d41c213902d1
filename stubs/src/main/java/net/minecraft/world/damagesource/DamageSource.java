// Host stand-in: DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public record DamageSource(DamageType type, Entity direct, Entity causing) {
    public Entity getDirectEntity() { return direct; }
    public Entity getEntity() { return causing; }
    public boolean is(TagKey<DamageType> tag) { return tag.contains(type.id()); }
}
