/*
 * Soulbound armor piece for one armor slot type, made of the soulbound material with default item
 * properties. Its tooltip component is always present and is an experience bar built from the
 * stack by ExperienceBarTooltip.
 */
package com.sylevex.soulboundarmory.common.item.armor;

import com.sylevex.soulboundarmory.client.tooltip.ExperienceBarTooltip;
import com.sylevex.soulboundarmory.common.item.SBAItem;

import java.util.Optional;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SoulboundArmorItem extends ArmorItem implements SBAItem {
    public SoulboundArmorItem(ArmorItem.Type pType) {
        super(SoulboundArmorMaterial.SOULBOUND, pType, new Item.Properties());
    }

    @Override
    public Optional<TooltipComponent> m_142422_(ItemStack pStack) {
        // Never empty, so every stack of this item gets the bar.
        return Optional.of(ExperienceBarTooltip.createTooltip(pStack));
    }
}
