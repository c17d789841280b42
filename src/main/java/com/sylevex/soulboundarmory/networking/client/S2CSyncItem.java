/*
 * Syncs a single item component rather than the whole capability. The packet pairs the component's
 * key with its NBT; encode writes the key and then the tag, and decoding reads them in the same
 * order. On the client, handle maps the key to an ItemComponentType, gets that component from the
 * player's capability, and loads the tag into it on the main thread.
 */
package com.sylevex.soulboundarmory.networking.client;

import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapabilityProvider;
import com.sylevex.soulboundarmory.common.world.component.ItemComponent;
import com.sylevex.soulboundarmory.common.world.component.ItemComponentType;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class S2CSyncItem {
    private final ResourceLocation componentKey;
    private final CompoundTag tag;

    public S2CSyncItem(ResourceLocation componentKey, CompoundTag tag) {
        this.componentKey = componentKey;
        this.tag = tag;
    }

    /**
     * Reading the key before the tag mirrors encode. Any change to the order must be made on both
     * sides, because the two fields are read by different methods.
     */
    public S2CSyncItem(FriendlyByteBuf buf) {
        this.componentKey = buf.m_130281_();
        this.tag = buf.m_130260_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130085_(this.componentKey);
        buf.m_130079_(this.tag);
    }

    public static void handle(S2CSyncItem packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                SoulboundCapability cap = SoulboundCapabilityProvider.get(player);
                // The key is turned into a component type through ItemComponentType.get before the
                // capability lookup, so the key the server sends has to resolve on the client as
                // well.
                ItemComponent<?> component = cap.item(ItemComponentType.get(packet.componentKey));
                component.deserializeNBT(packet.tag);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
