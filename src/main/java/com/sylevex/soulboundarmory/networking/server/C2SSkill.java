/*
 * Carries a client request to upgrade one skill on a soulbound item component. The payload puts
 * the skill id first and the component key second, unlike the constructor's parameter order, and
 * both encode and the buffer constructor keep that order. On the server's main thread, handle
 * resolves the component key, then the skill id through the skill registry, then the component's
 * own instance of that skill. It stops at the first lookup that fails and passes only a found
 * instance to upgrade.
 */
package com.sylevex.soulboundarmory.networking.server;

import com.sylevex.soulboundarmory.common.init.SBASkills;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapabilityProvider;
import com.sylevex.soulboundarmory.common.world.component.ItemComponent;
import com.sylevex.soulboundarmory.common.world.component.ItemComponentType;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class C2SSkill {
    private final ResourceLocation componentKey;
    private final ResourceLocation skill;

    public C2SSkill(ResourceLocation componentKey, ResourceLocation skill) {
        this.skill = skill;
        this.componentKey = componentKey;
    }

    /**
     * Reading the skill before the component key matches encode. Both ids are resource locations,
     * so changing the order on only one side would silently swap them.
     */
    public C2SSkill(FriendlyByteBuf buf) {
        this.skill = buf.m_130281_();
        this.componentKey = buf.m_130281_();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130085_(this.skill);
        buf.m_130085_(this.componentKey);
    }

    public static void handle(C2SSkill packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Player player = ctx.get().getSender();
            if (player != null) {
                SoulboundCapability cap = SoulboundCapabilityProvider.get(player);
                ItemComponentType<?> type = ItemComponentType.get(packet.componentKey);
                if (type == null) {
                    return;
                }
                ItemComponent<?> component = cap.item(type);
                // The skill id is resolved in the skill registry on the server side; a null result
                // drops the request at the check below.
                var skill = SBASkills.REGISTRY.get().getValue(packet.skill);
                if (component != null && skill != null) {
                    var instance = component.skill(skill);
                    // A skill the component does not hold has no instance and is not upgraded.
                    if (instance != null) {
                        component.upgrade(instance);
                    }
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
