/*
 * Carries an enchantment change for one soulbound item component from the server to the client.
 * The first constructor builds the packet for sending, encode writes its four fields, and the
 * buffer constructor reads them back in the same order. On the client, handle finds the component
 * by key on the player's capability. It then applies the enchantment at the sent level and sets
 * the enchantment point statistic to the sent value.
 */
package com.sylevex.soulboundarmory.networking.client;

import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapabilityProvider;
import com.sylevex.soulboundarmory.common.world.component.ItemComponent;
import com.sylevex.soulboundarmory.common.world.component.ItemComponentType;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class S2CEnchant {
    private final ResourceLocation componentKey;
    private final ResourceLocation enchantment;
    private final int enchantmentLevel;
    private final int enchantmentPoints;

    public S2CEnchant(ResourceLocation componentKey, ResourceLocation enchantment, int enchantmentLevel, int enchantmentPoints) {
        this.componentKey = componentKey;
        this.enchantment = enchantment;
        this.enchantmentLevel = enchantmentLevel;
        this.enchantmentPoints = enchantmentPoints;
    }

    /**
     * Reads must follow encode's order exactly: component key, enchantment id, level, points. The
     * two ids share one type and the two ints share another, so swapping a pair on only one side
     * would silently mix up the fields.
     */
    public S2CEnchant(FriendlyByteBuf buf) {
        this.componentKey = buf.m_130281_();
        this.enchantment = buf.m_130281_();
        this.enchantmentLevel = buf.m_130242_();
        this.enchantmentPoints = buf.m_130242_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130085_(this.componentKey);
        buf.m_130085_(this.enchantment);
        buf.m_130130_(this.enchantmentLevel);
        buf.m_130130_(this.enchantmentPoints);
    }

    public static void handle(S2CEnchant packet, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued rather than run here, so the capability is changed on the game's main
        // thread and not on the network thread that calls handle.
        ctx.get().enqueueWork(() -> {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                SoulboundCapability cap = SoulboundCapabilityProvider.get(player);
                ItemComponent<?> component = cap.item(ItemComponentType.get(packet.componentKey));
                // The enchantment id is resolved on the client through Forge's enchantment
                // registry. The component is enchanted with the level before the points statistic
                // is set.
                component.enchant(ForgeRegistries.ENCHANTMENTS.getValue(packet.enchantment), packet.enchantmentLevel);
                component.set(StatisticType.ENCHANTMENT_POINTS, packet.enchantmentPoints);
            }
        });
        // The packet is marked handled at once, before the queued work runs, so Forge does not
        // treat it as unhandled.
        ctx.get().setPacketHandled(true);
    }
}
