// Stand-in for Minecraft's net.minecraft.resources.ResourceKey.
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResourceKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private final ResourceLocation registry, location;

    private ResourceKey(ResourceLocation registry, ResourceLocation location) { this.registry = registry; this.location = location; }
    public static <T> ResourceKey<T> createRegistryKey(ResourceLocation location) { return create(null, location); }
    // Interned as in vanilla, so keys compare with ==.
    @SuppressWarnings("unchecked")
    public static <T> ResourceKey<T> create(ResourceKey<?> registry, ResourceLocation location) {
        ResourceLocation r = registry == null ? new ResourceLocation("root") : registry.location;
        return (ResourceKey<T>) VALUES.computeIfAbsent(r + " / " + location, k -> new ResourceKey<>(r, location));
    }
    public ResourceLocation location() { return location; }
    public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
