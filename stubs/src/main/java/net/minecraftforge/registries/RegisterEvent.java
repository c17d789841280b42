// Stand-in for Forge's net.minecraftforge.registries.RegisterEvent (a registry is named by its ResourceLocation).
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.*;

public class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) { this.registry = registry; }

    public ResourceLocation getRegistryName() { return registry.getRegistryName(); }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceLocation registryName, ResourceLocation name, Supplier<T> value) {
        if (registryName.equals(getRegistryName())) ((IForgeRegistry<T>) registry).register(name, value.get());
    }

    // As the loader does: NewRegistryEvent, then a RegisterEvent per registry (items first, then by name).
    public static void fireRegistration(IEventBus modBus) {
        Objects.requireNonNull(ForgeRegistries.ITEMS);
        modBus.post(new NewRegistryEvent());
        List<ForgeRegistry<?>> all = new ArrayList<>(ForgeRegistry.ALL.values());
        all.sort(Comparator.comparing(r -> r == ForgeRegistries.ITEMS ? "" : r.getRegistryName().toString()));
        for (ForgeRegistry<?> r : all) modBus.post(new RegisterEvent(r));
    }
}
