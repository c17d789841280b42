// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityToken.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {}
