/*
 * Carries the client's choice of slot for a soulbound item component to the server. encode writes
 * the component key and then the slot, and the buffer constructor reads them back in that order.
 * handle runs on the server's main thread for the sending player and resolves the key to a
 * component type. It calls select with the slot only when both the type and the component are
 * found.
 */
package com.sylevex.soulboundarmory.networking.server;

import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapabilityProvider;
import com.sylevex.soulboundarmory.common.world.component.ItemComponent;
import com.sylevex.soulboundarmory.common.world.component.ItemComponentType;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class C2SSelectItem {
    private final ResourceLocation componentKey;
    private final int slot;

    public C2SSelectItem(ResourceLocation componentKey, int slot) {
        this.componentKey = componentKey;
        this.slot = slot;
    }

    public C2SSelectItem(FriendlyByteBuf buf) {
        this.componentKey = buf.m_130281_();
        this.slot = buf.m_130242_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130085_(this.componentKey);
        buf.m_130130_(this.slot);
    }

    public static void handle(C2SSelectItem packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Taking the sender from the context ties the change to the player whose connection
            // delivered the packet.
            Player player = ctx.get().getSender();
            if (player != null) {
                SoulboundCapability cap = SoulboundCapabilityProvider.get(player);
                ItemComponentType<?> type = ItemComponentType.get(packet.componentKey);
                if (type == null) {
                    return;
                }
                ItemComponent<?> item = cap.item(type);
                if (item != null) {
                    // The slot is passed as sent; any check of its range is left to select.
                    item.select(packet.slot);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
