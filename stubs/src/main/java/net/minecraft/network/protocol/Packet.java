// Stand-in for Minecraft's net.minecraft.network.protocol.Packet.
package net.minecraft.network.protocol;

import net.minecraft.network.FriendlyByteBuf;

public interface Packet<T> {
    default void write(FriendlyByteBuf buf) {}
    default void handle(T listener) {}
}
