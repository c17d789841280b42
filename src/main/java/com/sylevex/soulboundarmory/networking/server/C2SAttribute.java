/*
 * Carries a client request to add points to one statistic of a soulbound item component. The
 * statistic travels as its name string and is turned back into a StatisticType on the server with
 * byName; the component key and the point count travel as they are. handle runs on the server's
 * main thread for the sending player. It drops the request when the key or the statistic does not
 * resolve, and otherwise calls addAttribute with the points.
 */
package com.sylevex.soulboundarmory.networking.server;

import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapabilityProvider;
import com.sylevex.soulboundarmory.common.world.component.ItemComponent;
import com.sylevex.soulboundarmory.common.world.component.ItemComponentType;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class C2SAttribute {
    private final ResourceLocation componentKey;
    private final StatisticType type;
    private final int points;

    public C2SAttribute(ResourceLocation componentKey, StatisticType type, int points) {
        this.componentKey = componentKey;
        this.type = type;
        this.points = points;
    }

    public C2SAttribute(FriendlyByteBuf buf) {
        this.componentKey = buf.m_130281_();
        // If byName yields null, the packet is still built, and handle later drops it at its null
        // check.
        this.type = StatisticType.byName(buf.m_130277_());
        this.points = buf.m_130242_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130085_(this.componentKey);
        // The statistic is sent as the string from m_7912_, so the decoder can look it up again by
        // name.
        buf.m_130070_(this.type.m_7912_());
        buf.m_130130_(this.points);
    }

    public static void handle(C2SAttribute packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Player player = ctx.get().getSender();
            if (player != null) {
                SoulboundCapability cap = SoulboundCapabilityProvider.get(player);
                ItemComponentType<?> type = ItemComponentType.get(packet.componentKey);
                // Both lookups depend on data from the client, so either can miss. Returning here
                // keeps a null type from reaching cap.item or addAttribute.
                if (type == null || packet.type == null) {
                    return;
                }
                ItemComponent<?> item = cap.item(type);
                if (item != null) {
                    // The points are passed on as sent; their sign and any limits are left to
                    // addAttribute.
                    item.addAttribute(packet.type, packet.points);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
