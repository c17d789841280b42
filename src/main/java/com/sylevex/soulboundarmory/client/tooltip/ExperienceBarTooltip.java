/*
 * Wraps the ItemComponent that ClientExperienceBar reads; createTooltip builds one for a stack,
 * holding null when ItemComponent.of finds no component for f_91074_ and that stack.
 */
package com.sylevex.soulboundarmory.client.tooltip;

import com.sylevex.soulboundarmory.common.world.component.ItemComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public record ExperienceBarTooltip(ItemComponent<?> component) implements TooltipComponent
{
    public static ExperienceBarTooltip createTooltip(ItemStack stack)
    {
        return new ExperienceBarTooltip(ItemComponent.of(Minecraft.m_91087_().f_91074_, stack).orElse(null));
    }
}
