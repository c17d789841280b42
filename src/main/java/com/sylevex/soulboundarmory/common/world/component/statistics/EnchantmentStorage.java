package com.sylevex.soulboundarmory.common.world.component.statistics;

import java.util.LinkedHashMap;

import net.minecraft.world.item.enchantment.Enchantment;

/**
 * The level of each enchantment that fits an item, 0 when not bought.
 */
public class EnchantmentStorage extends LinkedHashMap<Enchantment, Integer> {
}
