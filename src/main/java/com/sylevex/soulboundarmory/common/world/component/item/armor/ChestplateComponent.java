/*
 * Chestplate component: an ArmorComponent bound to the registered CHESTPLATE component type,
 * adding no behavior of its own.
 */
package com.sylevex.soulboundarmory.common.world.component.item.armor;

import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.world.component.ArmorComponent;

import net.minecraft.world.entity.player.Player;

public class ChestplateComponent extends ArmorComponent<ChestplateComponent> {
    public ChestplateComponent(Player player) {
        super(SBAComponentTypes.CHESTPLATE.get(), player);
    }
}
