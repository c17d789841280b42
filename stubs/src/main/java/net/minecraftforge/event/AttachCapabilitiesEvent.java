// Stand-in for Forge's net.minecraftforge.event.AttachCapabilitiesEvent.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class AttachCapabilitiesEvent<T> extends net.minecraftforge.eventbus.api.Event {
    final Class<T> type;
    final T obj;
    final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();

    public AttachCapabilitiesEvent(Class<T> type, T obj) { this.type = type; this.obj = obj; }

    public Class<T> getGenericType() { return type; }
    public T getObject() { return obj; }
    /**
     * Mutable here; Forge returns an unmodifiable view, and also offers addListener.
     */
    public Map<ResourceLocation, ICapabilityProvider> getCapabilities() { return caps; }

    public void addCapability(ResourceLocation key, ICapabilityProvider cap) {
        if (caps.putIfAbsent(key, cap) != null) throw new IllegalStateException("Duplicate Capability Key: " + key);
    }
}
