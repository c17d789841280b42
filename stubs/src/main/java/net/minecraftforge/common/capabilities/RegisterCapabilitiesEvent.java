// Stand-in for Forge's net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent.
package net.minecraftforge.common.capabilities;

public class RegisterCapabilitiesEvent extends net.minecraftforge.eventbus.api.Event {
    public void register(Class<?> type) { CapabilityManager.REGISTERED.add(type.getName()); }
}
