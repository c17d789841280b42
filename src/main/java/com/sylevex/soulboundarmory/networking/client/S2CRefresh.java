/*
 * Asks the client to refresh one slot of its player's soulbound capability. The slot number is the
 * only payload; encode writes it and the buffer constructor reads it back. handle passes it to
 * refresh once the work runs on the main thread, and does nothing if there is no player.
 */
package com.sylevex.soulboundarmory.networking.client;

import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapabilityProvider;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class S2CRefresh {
    private final int slot;

    public S2CRefresh(int slot) {
        this.slot = slot;
    }

    public S2CRefresh(FriendlyByteBuf buf) {
        this.slot = buf.m_130242_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130130_(this.slot);
    }

    public static void handle(S2CRefresh packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                SoulboundCapability cap = SoulboundCapabilityProvider.get(player);
                // The slot reaches refresh exactly as the server sent it; no check is made on it
                // here.
                cap.refresh(packet.slot);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
