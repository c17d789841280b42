/*
 * Sends the whole soulbound capability state to the client as one NBT compound. encode writes the
 * tag and the buffer constructor reads it back. handle loads the tag into the client player's
 * capability through deserializeNBT on the main thread. Nothing happens if the client has no
 * player when the work runs.
 */
package com.sylevex.soulboundarmory.networking.client;

import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapabilityProvider;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class S2CSync {
    private final CompoundTag tag;

    public S2CSync(CompoundTag tag) {
        this.tag = tag;
    }

    public S2CSync(FriendlyByteBuf buf) {
        this.tag = buf.m_130260_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130079_(this.tag);
    }

    public static void handle(S2CSync packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                SoulboundCapability cap = SoulboundCapabilityProvider.get(player);
                // The tag is passed to the capability whole; deserializeNBT decides which parts of
                // the state it replaces.
                cap.deserializeNBT(packet.tag);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
