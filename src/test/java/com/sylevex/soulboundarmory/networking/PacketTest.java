/*
 * Sends client-to-server requests through NetworkManager, each with one part the sword does not
 * recognize, plus a hand-built C2SAttribute naming an unknown statistic. It checks that none of
 * them change anything. The server copy must still serialize the same as the client copy, and the
 * attribute, enchantment and skill pools each stay at 1, as binding with 10 left them.
 */
package com.sylevex.soulboundarmory.networking;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sylevex.soulboundarmory.CommonClass;
import com.sylevex.soulboundarmory.ModTest;
import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.world.component.item.weapon.SwordComponent;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;
import com.sylevex.soulboundarmory.networking.server.C2SAttribute;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.Test;

class PacketTest extends ModTest {
    @Test
    void unknownComponentKeysStatisticNamesEnchantmentsAndSkillsInClientPacketsAreIgnored() {
        SwordComponent sword = this.bind(SBAComponentTypes.SWORD, 0, 10);
        ResourceLocation unknown = CommonClass.customLocation("unknown");
        NetworkManager.addAttribute(unknown, StatisticType.ATTACK_DAMAGE, 1);
        NetworkManager.enchant(unknown, new ResourceLocation("sharpness"), true);
        NetworkManager.enchant(sword.type().id(), unknown, true);
        NetworkManager.select(unknown, 0);
        NetworkManager.upgrade(unknown, CommonClass.customLocation("return"));
        NetworkManager.upgrade(sword.type().id(), unknown);
        // The component and skill ids are real, but the sword does not take return, so its skill
        // point is not spent.
        NetworkManager.upgrade(sword.type().id(), CommonClass.customLocation("return"));
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // Fills the buffer with the sword's id, the statistic name "unknown" and the amount 1, in
        // the order the C2SAttribute constructor reads them.
        buf.m_130085_(sword.type().id());
        buf.m_130070_("unknown");
        buf.m_130130_(1);
        // Calls the handler directly, with a context for the server player, rather than going
        // through the network.
        C2SAttribute.handle(new C2SAttribute(buf), () -> new NetworkEvent.Context(this.player));
        assertEquals(sword.serializeNBT(), this.client(SBAComponentTypes.SWORD).serializeNBT());
        assertEquals(List.of(1, 1, 1), List.of(sword.attributePoints(), sword.enchantmentPoints(), sword.skillPoints()));
    }
}
