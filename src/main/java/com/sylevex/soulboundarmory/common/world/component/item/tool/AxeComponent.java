/*
 * Axe component: a ToolComponent for the registered AXE type, keeping the shared tool skills and
 * the XP rule for mining.
 */
package com.sylevex.soulboundarmory.common.world.component.item.tool;

import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.world.component.ToolComponent;

import net.minecraft.world.entity.player.Player;

public class AxeComponent extends ToolComponent<AxeComponent> {
    public AxeComponent(Player player) {
        super(SBAComponentTypes.AXE.get(), player);
    }
}
