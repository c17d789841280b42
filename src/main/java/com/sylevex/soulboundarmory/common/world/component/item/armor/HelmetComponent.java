/*
 * Helmet component: an ArmorComponent bound to the registered HELMET component type, adding no
 * behavior of its own.
 */
package com.sylevex.soulboundarmory.common.world.component.item.armor;

import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.world.component.ArmorComponent;

import net.minecraft.world.entity.player.Player;

public class HelmetComponent extends ArmorComponent<HelmetComponent> {
    public HelmetComponent(Player player) {
        super(SBAComponentTypes.HELMET.get(), player);
    }
}
