/*
 * Carries a client request to add or remove one level of an enchantment on a soulbound item
 * component. The packet holds the component key, the enchantment id and a boolean for the
 * direction, written and read in that order. On the server's main thread, handle resolves the key
 * to a component type and the id through Forge's enchantment registry. It calls addEnchantment
 * with +1 or -1 only when both the component and the enchantment are found.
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class C2SEnchant {
    private final ResourceLocation componentKey;
    private final ResourceLocation enchantment;
    private final boolean enchant;

    public C2SEnchant(ResourceLocation componentKey, ResourceLocation enchantment, boolean enchant) {
        this.componentKey = componentKey;
        this.enchantment = enchantment;
        this.enchant = enchant;
    }

    public C2SEnchant(FriendlyByteBuf buf) {
        this.componentKey = buf.m_130281_();
        this.enchantment = buf.m_130281_();
        this.enchant = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130085_(this.componentKey);
        buf.m_130085_(this.enchantment);
        buf.writeBoolean(this.enchant);
    }

    public static void handle(C2SEnchant packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // getSender gives the player whose connection sent the packet. When it is null there
            // is no player to update, so the queued work does nothing.
            Player player = ctx.get().getSender();
            if (player != null) {
                SoulboundCapability cap = SoulboundCapabilityProvider.get(player);
                ItemComponentType<?> type = ItemComponentType.get(packet.componentKey);
                // An unknown component key stops handling here, before cap.item is called with it.
                if (type == null) {
                    return;
                }
                ItemComponent<?> item = cap.item(type);
                Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(packet.enchantment);
                if (item != null && enchantment != null) {
                    // The boolean becomes a one-level step: enchant=true passes 1 and
                    // enchant=false passes -1. The resulting level and its bounds are left to
                    // addEnchantment.
                    item.addEnchantment(enchantment, packet.enchant ? 1 : -1);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
