// Stand-in for Forge's net.minecraftforge.registries.DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceLocation registryName;
    private final String modid;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private Supplier<RegistryBuilder<T>> registryFactory;
    private IForgeRegistry<T> registry;

    private DeferredRegister(ResourceLocation registryName, String modid) { this.registryName = registryName; this.modid = modid; }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return create(registry.getRegistryName(), modid); }
    public static <B> DeferredRegister<B> create(ResourceLocation registryName, String modid) { return new DeferredRegister<>(registryName, modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        ResourceLocation id = new ResourceLocation(modid, name);
        // A repeated name replaces the earlier supplier in this stub, while Forge throws
        // IllegalArgumentException.
        entries.put(id, sup);
        return new RegistryObject<>(registryName, id);
    }

    // Gives null until NewRegistryEvent has been fired on the bus this is registered to.
    public Supplier<IForgeRegistry<T>> makeRegistry(Supplier<RegistryBuilder<T>> builder) {
        registryFactory = builder;
        return () -> registry;
    }

    /**
     * A second bus is accepted in this stub, while Forge throws IllegalStateException.
     */
    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent e) -> entries.forEach((id, sup) -> e.register(registryName, id, sup)));
        if (registryFactory != null) bus.addListener((NewRegistryEvent e) -> registry = e.create(registryFactory.get().setName(registryName)).get());
    }
}
