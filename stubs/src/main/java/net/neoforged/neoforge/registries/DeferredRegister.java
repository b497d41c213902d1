// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.IEventBus;

public final class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modId;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modId) {
        this.registryKey = registryKey;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String modId) { return new DeferredRegister<>(registryKey, modId); }

    /**
     * Returns a plain Supplier rather than NeoForge's DeferredHolder.
     */
    public <I extends T> Supplier<I> register(String name, Supplier<I> factory) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modId, name);
        // A repeated name replaces the earlier factory; NeoForge throws on duplicate registration.
        entries.put(id, factory);
        Registry<T> registry = new RegistryAccess().registryOrThrow(registryKey);
        return () -> {
            if (!registry.keySet().contains(id)) throw new IllegalStateException("Registry entry not present: " + id);
            @SuppressWarnings("unchecked")
            I value = (I) registry.get(id);
            return value;
        };
    }

    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (!event.getRegistryKey().equals(registryKey)) return;
            Registry<T> registry = new RegistryAccess().registryOrThrow(registryKey);
            entries.forEach((id, factory) -> registry.register(id, factory.get()));
        });
    }
}
