// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    public static final Map<ResourceLocation, ForgeRegistry<?>> ALL = new LinkedHashMap<>();
    private final ResourceLocation name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();

    ForgeRegistry(String name) {
        this.name = new ResourceLocation(name);
        if (ALL.putIfAbsent(this.name, this) != null) throw new IllegalStateException("Duplicate registry " + name);
    }

    public ResourceLocation getRegistryName() { return name; }

    public void register(ResourceLocation key, V value) {
        if (entries.containsKey(key) || keys.containsKey(value)) throw new IllegalStateException("Duplicate registration " + key + " in " + name);
        entries.put(key, value);
        keys.put(value, key);
    }

    public void register(String key, V value) { register(new ResourceLocation(key), value); }

    /**
     * A missing key gives null in this stub, while Forge returns the default entry for a registry
     * that has one.
     */
    public V getValue(ResourceLocation key) { return entries.get(key); }
    public ResourceLocation getKey(V value) { return keys.get(value); }
    public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }
    public Collection<V> getValues() { return Collections.unmodifiableCollection(entries.values()); }
    public Iterator<V> iterator() { return getValues().iterator(); }
    public String toString() { return name + " (" + entries.size() + " entries)"; }
}
