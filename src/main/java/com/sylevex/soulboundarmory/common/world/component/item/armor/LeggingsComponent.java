/*
 * Leggings component: an ArmorComponent bound to the registered LEGGINGS component type, adding no
 * behavior of its own.
 */
package com.sylevex.soulboundarmory.common.world.component.item.armor;

import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.world.component.ArmorComponent;

import net.minecraft.world.entity.player.Player;

public class LeggingsComponent extends ArmorComponent<LeggingsComponent> {
    public LeggingsComponent(Player player) {
        super(SBAComponentTypes.LEGGINGS.get(), player);
    }
}
