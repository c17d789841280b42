/*
 * Tells the client to animate one item component. The packet carries the component key and an item
 * stack; encode writes the key and then the stack through Forge's writeItemStack, and the buffer
 * constructor reads them in that order. handle looks the component up on the player's capability
 * and calls animate with true and the received stack, on the main thread.
 */
package com.sylevex.soulboundarmory.networking.client;

import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapabilityProvider;
import com.sylevex.soulboundarmory.common.world.component.ItemComponent;
import com.sylevex.soulboundarmory.common.world.component.ItemComponentType;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class S2CUnlock {
    private final ResourceLocation componentKey;
    private final ItemStack itemStack;

    public S2CUnlock(ResourceLocation componentKey, ItemStack itemStack) {
        this.componentKey = componentKey;
        this.itemStack = itemStack;
    }

    public S2CUnlock(FriendlyByteBuf buf) {
        this.componentKey = buf.m_130281_();
        // The stack is read after the key because encode writes it second.
        this.itemStack = buf.m_130267_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130085_(this.componentKey);
        buf.writeItemStack(this.itemStack, true);
    }

    public static void handle(S2CUnlock packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                SoulboundCapability cap = SoulboundCapabilityProvider.get(player);
                ItemComponent<?> item = cap.item(ItemComponentType.get(packet.componentKey));
                // The first argument is always true for this packet. The stack passed is the one
                // received from the server, not one taken from the client's inventory.
                item.animate(true, packet.itemStack);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
