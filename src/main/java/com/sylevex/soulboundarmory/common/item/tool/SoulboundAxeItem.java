/*
 * Axe item that, on a block use, lets the vanilla axe logic run first and passes its result to
 * useOnBlock with the AXE component type, so the player's axe component can gain XP for a
 * consuming use.
 */
package com.sylevex.soulboundarmory.common.item.tool;

import com.sylevex.soulboundarmory.client.tooltip.ExperienceBarTooltip;
import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;

import java.util.Optional;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.context.UseOnContext;

public class SoulboundAxeItem extends AxeItem implements SoulboundToolItem {

    public SoulboundAxeItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, new Item.Properties());
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        return useOnBlock(pContext, super.m_6225_(pContext), SBAComponentTypes.AXE.get());
    }

    @Override
    public Optional<TooltipComponent> m_142422_(ItemStack pStack) {
        // Optional.of means a tooltip component is offered for every stack; ExperienceBarTooltip
        // builds it from the stack.
        return Optional.of(ExperienceBarTooltip.createTooltip(pStack));
    }
}
