/*
 * Tells the client whether its player is frozen. A single boolean is written and read back, and
 * handle passes it to the player's capability on the main thread. Only the third argument given to
 * freeze depends on the packet; the other numeric arguments are fixed at zero.
 */
package com.sylevex.soulboundarmory.networking.client;

import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapabilityProvider;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class S2CFreeze {
    private final boolean frozen;

    public S2CFreeze(boolean frozen) {
        this.frozen = frozen;
    }

    public S2CFreeze(FriendlyByteBuf buf) {
        this.frozen = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(this.frozen);
    }

    public static void handle(S2CFreeze packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                SoulboundCapability cap = SoulboundCapabilityProvider.get(player);
                // The boolean becomes 1 when true and 0 when false. For example, frozen=true gives
                // freeze(player, 0.0f, 1, 0).
                cap.freeze(player, 0.0f, packet.frozen ? 1 : 0, 0);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
