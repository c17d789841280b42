/*
 * Boots component: an ArmorComponent bound to the registered BOOTS component type, adding no
 * behavior of its own.
 */
package com.sylevex.soulboundarmory.common.world.component.item.armor;

import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.world.component.ArmorComponent;

import net.minecraft.world.entity.player.Player;

public class BootsComponent extends ArmorComponent<BootsComponent> {
    public BootsComponent(Player player) {
        super(SBAComponentTypes.BOOTS.get(), player);
    }
}
