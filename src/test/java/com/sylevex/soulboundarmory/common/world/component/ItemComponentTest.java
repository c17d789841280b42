/*
 * Exercises item-component progress on the server copy: xp from kills, block breaks, hoe use and
 * damage taken, and the level cap at MAX_LEVEL. It also covers attribute and enchantment points
 * with their bounds, and select swapping forms in an inventory slot. Several checks read the
 * client copy as well, to show the change reaches it.
 */
package com.sylevex.soulboundarmory.common.world.component;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sylevex.soulboundarmory.ModTest;
import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.init.SBAItems;
import com.sylevex.soulboundarmory.common.world.component.item.tool.HoeComponent;
import com.sylevex.soulboundarmory.common.world.component.item.weapon.SwordComponent;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

import org.junit.jupiter.api.Test;

class ItemComponentTest extends ModTest {
    private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

    @Test
    void killingMiningUsingAToolAndTakingDamageLevelTheItemsUpWithPoints() {
        SwordComponent sword = this.bind(SBAComponentTypes.SWORD, 0, 0);
        Zombie zombie = EntityType.ZOMBIE.create(Main.serverLevel);
        Main.serverLevel.m_7967_(zombie);
        // A kill with the bound sword leaves it at level 1 with 10 xp and 1 skill point, on both
        // server and client.
        zombie.m_6469_(this.player.m_269291_().playerAttack(this.player), 100);
        assertEquals(1, sword.level());
        assertEquals(10, sword.experience());
        assertEquals(1, this.client(SBAComponentTypes.SWORD).level());
        assertEquals(1, this.client(SBAComponentTypes.SWORD).skillPoints());

        // Selects slot 1 so that the pickaxe bound there is the held item.
        this.player.m_150109_().f_35977_ = 1;
        var pickaxe = this.bind(SBAComponentTypes.PICKAXE, 1, 0);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(Main.serverLevel, ORIGIN, Blocks.STONE.defaultBlockState(), this.player));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(Main.serverLevel, ORIGIN, Blocks.DIRT.defaultBlockState(), this.player));
        // Breaking stone and dirt adds 1 xp in total, so only one of the two breaks counts.
        assertEquals(1, pickaxe.experience());

        HoeComponent hoe = this.bind(SBAComponentTypes.HOE, 2, 0);
        Main.serverLevel.setBlock(ORIGIN, Blocks.DIRT.defaultBlockState(), 3);
        for (int i = 0; i < 2; i++) {
            // Each use is made with a fresh stack, not the one in slot 2, and still credits the
            // hoe component.
            new ItemStack(SBAItems.SOULBOUND_HOE.get()).useOn(new UseOnContext(this.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, ORIGIN)));
        }
        // Two uses on the same dirt give 1 xp, so the second use earns nothing.
        assertEquals(1, hoe.experience());

        var helmet = this.bind(SBAComponentTypes.HELMET, 39, 0);
        this.player.m_6469_(this.player.m_269291_().mobAttack(zombie), 4);
        // 4 damage taken gives the helmet in slot 39 4 xp, and the client copy shows the same.
        assertEquals(4, helmet.experience());
        assertEquals(4, this.client(SBAComponentTypes.HELMET).experience());
    }

    @Test
    void experienceLevelsUpOnlyUpToTheMaximumLevel() {
        SwordComponent sword = this.server(SBAComponentTypes.SWORD);
        sword.add(StatisticType.XP, 35);
        // 35 xp gives level 2 with 5 xp left over.
        assertEquals(2, sword.level());
        assertEquals(5, sword.experience());
        sword.set(StatisticType.LEVEL, ItemComponent.MAX_LEVEL);
        sword.add(StatisticType.XP, 5000);
        assertEquals(ItemComponent.MAX_LEVEL, sword.level());
        // At MAX_LEVEL even 5000 xp adds no level.
        assertFalse(sword.canLevelUp());
    }

    @Test
    void attributesStayWithinTheirBoundsAndOnlyScreenAttributesTakePoints() {
        SwordComponent sword = this.server(SBAComponentTypes.SWORD);
        sword.addAttribute(StatisticType.ATTACK_DAMAGE, 1);
        // With no points available the attribute does not change.
        assertEquals(0, sword.statistic(StatisticType.ATTACK_DAMAGE).points);
        sword.set(StatisticType.ATTRIBUTE_POINTS, 25);
        sword.addAttribute(StatisticType.CRITICAL_HIT_RATE, 25);
        assertEquals(1, sword.attributeTotal(StatisticType.CRITICAL_HIT_RATE), 1e-9);
        // Asking for 25 points leaves 5, so only 20 were spent before the rate reached its bound
        // of 1.
        assertEquals(5, sword.attributePoints());
        sword.addAttribute(StatisticType.CRITICAL_HIT_RATE, -30);
        // Removing 30 only refunds the 20 that were spent, restoring 25.
        assertEquals(25, sword.attributePoints());
        sword.addAttribute(StatisticType.XP, 3);
        sword.addAttribute(StatisticType.EFFICIENCY, 3);
        assertEquals(25, sword.attributePoints());
        // XP and EFFICIENCY are not sword attributes on the screen, so no points go and xp stays
        // 0.
        assertEquals(0, sword.experience());
        assertEquals(1.6, sword.attackSpeed(), 1e-6);
        // Base values with nothing spent: attack speed 1.6 and attack damage 4.
        assertEquals(4, sword.attackDamage());
    }

    @Test
    void enchantmentsNeedPointsAndFitTheItemAndRefundsStopAtZero() {
        SwordComponent sword = this.server(SBAComponentTypes.SWORD);
        sword.addEnchantment(Enchantments.SHARPNESS, 1);
        assertEquals(0, sword.enchantment(Enchantments.SHARPNESS));
        sword.set(StatisticType.ENCHANTMENT_POINTS, 2);
        sword.addEnchantment(Enchantments.BLOCK_EFFICIENCY, 1);
        sword.addEnchantment(Enchantments.SHARPNESS, -1);
        // The sword's list lacks BLOCK_EFFICIENCY, so the point is not spent. A refund at level 0
        // returns nothing, and both points remain.
        assertEquals(0, sword.enchantment(Enchantments.BLOCK_EFFICIENCY));
        assertEquals(2, sword.enchantmentPoints());
        // The pickaxe does list BLOCK_EFFICIENCY, so the refusal comes from the item type.
        assertTrue(this.server(SBAComponentTypes.PICKAXE).enchantments.containsKey(Enchantments.BLOCK_EFFICIENCY));
    }

    @Test
    void selectingSwapsTheSlotsSoulboundItemOfTheSameCategoryForAnUnlockedOneAndIgnoresOtherItems() {
        this.bind(SBAComponentTypes.SWORD, 0, 0);
        this.bind(SBAComponentTypes.DAGGER, 1, 0);
        this.server(SBAComponentTypes.DAGGER).select(0);
        assertTrue(this.player.m_150109_().m_8020_(0).m_150930_(SBAItems.SOULBOUND_DAGGER.get()));
        // The dagger replaces the sword in slot 0 and the sword goes inactive.
        assertFalse(this.server(SBAComponentTypes.SWORD).active);
        this.server(SBAComponentTypes.GREATSWORD).select(0);
        // A locked form cannot be selected, and slot 0 keeps the dagger.
        assertFalse(this.server(SBAComponentTypes.GREATSWORD).isUnlocked());
        this.bind(SBAComponentTypes.PICKAXE, 2, 0);
        this.give(3, Items.STICK);
        this.server(SBAComponentTypes.SWORD).select(2);
        this.server(SBAComponentTypes.SWORD).select(3);
        this.server(SBAComponentTypes.SWORD).select(-1);
        // A pickaxe (another category), a stick, and the indexes -1 and 41 (outside the 0 to 40 of
        // the player's inventory) are all ignored.
        this.server(SBAComponentTypes.SWORD).select(41);
        assertTrue(this.player.m_150109_().m_8020_(2).m_150930_(SBAItems.SOULBOUND_PICKAXE.get()));
        assertTrue(this.player.m_150109_().m_8020_(3).m_150930_(Items.STICK));
        assertFalse(this.server(SBAComponentTypes.SWORD).active);
    }
}
