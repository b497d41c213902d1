// Host stand-in: Enchantments.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Enchantments {
    public static final ResourceKey<Enchantment> MULTISHOT = register("multishot");

    private static ResourceKey<Enchantment> register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        // Game enchantments come from data packs, not this registry.
        BuiltInRegistries.ENCHANTMENT.register(id, new Enchantment(id));
        return ResourceKey.create(Registries.ENCHANTMENT, id);
    }
}
