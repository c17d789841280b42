/*
 * Checks SBAItems.tier. Wood maps to SBAItems.BASE, and iron gets one tier of its own, kept per
 * vanilla tier, with the same m_6604_ value and the name
 * CommonClass.customLocation("minecraft_iron"). TierSortingRegistry places each of these tiers
 * right after the vanilla tier it was made from.
 */
package com.sylevex.soulboundarmory.common.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.sylevex.soulboundarmory.CommonClass;
import com.sylevex.soulboundarmory.ModTest;

import java.util.List;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.TierSortingRegistry;

import org.junit.jupiter.api.Test;

class SBAItemsTest extends ModTest {
    @Test
    void eachTierGetsOneSortedTierOfTheSameLevelRightAfterIt() {
        assertSame(SBAItems.BASE, SBAItems.tier(Tiers.WOOD));
        Tier iron = SBAItems.tier(Tiers.IRON);
        // Asking twice returns the same object rather than a new tier.
        assertSame(iron, SBAItems.tier(Tiers.IRON));
        assertEquals(Tiers.IRON.m_6604_(), iron.m_6604_());
        assertEquals(CommonClass.customLocation("minecraft_iron"), TierSortingRegistry.getName(iron));
        List<Tier> sorted = TierSortingRegistry.getSortedTiers();
        assertEquals(sorted.indexOf(Tiers.WOOD) + 1, sorted.indexOf(SBAItems.BASE));
        assertEquals(sorted.indexOf(Tiers.IRON) + 1, sorted.indexOf(iron));
    }
}
