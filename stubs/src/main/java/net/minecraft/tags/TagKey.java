// Host stand-in: TagKey.
package net.minecraft.tags;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new HashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry.location(), location);
    }

    public boolean contains(ResourceLocation id) { return members().contains(id); }

    /**
     * Reads tag files from the classpath on first use and caches them; the replace flag is ignored
     * and object entries with an id field are not handled, unlike real tag loading.
     */
    public synchronized Set<ResourceLocation> members() {
        Set<ResourceLocation> members = MEMBERS.get(this);
        if (members != null) return members;
        members = new HashSet<>();
        MEMBERS.put(this, members);
        try {
            Enumeration<URL> urls = TagKey.class.getClassLoader().getResources("data/" + location.getNamespace() + "/tags/" + registry.getPath() + "/" + location.getPath() + ".json");
            while (urls.hasMoreElements()) {
                try (var reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                        String id = value.getAsString();
                        if (id.startsWith("#")) members.addAll(new TagKey<T>(registry, ResourceLocation.parse(id.substring(1))).members());
                        else members.add(ResourceLocation.parse(id));
                    }
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return members;
    }
}
