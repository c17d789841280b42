// Stand-in for Forge's net.minecraftforge.registries.RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation registryName, id;

    RegistryObject(ResourceLocation registryName, ResourceLocation id) { this.registryName = registryName; this.id = id; }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation id, IForgeRegistry<T> registry) { return new RegistryObject<>(registry.getRegistryName(), id); }

    public ResourceLocation getId() { return id; }

    @SuppressWarnings("unchecked")
    public T get() {
        ForgeRegistry<?> registry = ForgeRegistry.ALL.get(registryName);
        if (registry == null || !registry.containsKey(id)) throw new NullPointerException("Registry Object not present: " + id);
        return (T) registry.getValue(id);
    }
}
