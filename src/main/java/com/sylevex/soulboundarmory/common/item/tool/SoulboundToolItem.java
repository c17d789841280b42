package com.sylevex.soulboundarmory.common.item.tool;

import com.sylevex.soulboundarmory.common.item.SBAItem;
import com.sylevex.soulboundarmory.common.world.component.ItemComponentType;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public interface SoulboundToolItem extends SBAItem {
    /**
     * Adds exactly 1 XP per call when the result consumes the action. Nothing happens if the context's
     * player has no component of the given type. The result is returned as given, so callers can
     * return it directly.
     */
    default InteractionResult useOnBlock(UseOnContext context, InteractionResult result, ItemComponentType<?> type) {
        if (result.m_19077_()) {
            type.nullable(context.m_43723_()).ifPresent(component -> component.add(StatisticType.XP, 1));
        }
        return result;
    }
}
