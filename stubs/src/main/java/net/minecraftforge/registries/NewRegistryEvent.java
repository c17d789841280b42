// Stand-in for Forge's net.minecraftforge.registries.NewRegistryEvent.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.Event;

public class NewRegistryEvent extends Event {
    public <V> Supplier<IForgeRegistry<V>> create(RegistryBuilder<V> builder) {
        IForgeRegistry<V> registry = new ForgeRegistry<>(builder.name.toString());
        // Ready at once, while Forge fills it after the event.
        return () -> registry;
    }
}
