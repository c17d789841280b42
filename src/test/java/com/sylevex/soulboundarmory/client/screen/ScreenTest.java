/*
 * Drives SoulboundScreen by simulated clicks and renders, then checks the drawn text and both the
 * client and server item components. Each click position comes from the screen's own placeWidgetX
 * and placeWidgetY, so the tests follow the layout rather than fixed pixels. Each test opens the
 * menu with pressMenuKey before any helper is used, switches tabs through openTab, and then
 * presses buttons. The tabs cover form choice, attribute points, enchantment levels and skills
 * with their dependencies.
 */
package com.sylevex.soulboundarmory.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sylevex.soulboundarmory.ModTest;
import com.sylevex.soulboundarmory.common.init.SBAComponentTypes;
import com.sylevex.soulboundarmory.common.init.SBAItems;
import com.sylevex.soulboundarmory.common.init.SBASkills;
import com.sylevex.soulboundarmory.common.world.component.item.weapon.DaggerComponent;
import com.sylevex.soulboundarmory.common.world.component.item.weapon.SwordComponent;
import com.sylevex.soulboundarmory.common.world.component.statistics.StatisticType;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

/**
 * The menu key and the four tabs, clicked as a player clicks them.
 */
class ScreenTest extends ModTest {
    /**
     * Casts the currently open screen. With no screen open the cast yields null and the next call
     * throws, and another screen type throws ClassCastException, so the menu must be open first.
     */
    private static SoulboundScreen screen() {
        return (SoulboundScreen) Minecraft.m_91087_().f_91080_;
    }

    /**
     * Adds one to each coordinate so the press lands one pixel inside the widget whose corner is
     * (x, y) rather than on the corner itself; 0 is the button number passed on.
     */
    private static void click(int x, int y) {
        screen().m_6375_(x + 1, y + 1, 0);
    }

    /**
     * placeWidgetX(32, 16, index, 4) gives the left edge of tab index in a row of 4, and the row
     * sits 120 above half of f_96544_. These tests use index 1 for attributes, 2 for enchantments
     * and 3 for skills.
     */
    private static void openTab(int index) {
        click(screen().placeWidgetX(32, 16, index, 4), screen().f_96544_ / 2 - 120);
    }

    /**
     * Clicks the + (or -) button of a row of the attribute or enchantment tab.
     */
    private static void button(int row, int rows, int gap, boolean plus) {
        // The plus button sits 64 right of half of f_96543_ and the minus button 84. The row's y
        // comes from placeWidgetY with the row's gap, moved up 7. The attribute tab is called with
        // gap 24 and the enchantment tab with gap 15.
        click(screen().f_96543_ / 2 + (plus ? 64 : 84), screen().placeWidgetY(9, gap, row, rows) - 7);
    }

    /**
     * Draws once with the pointer at (-100, -100), outside the screen, and returns the strings
     * recorded in the graphics' texts list.
     */
    private static List<String> render() {
        GuiGraphics graphics = new GuiGraphics();
        screen().m_88315_(graphics, -100, -100, 0);
        return graphics.texts;
    }

    @Test
    void theMenuKeyOnAWoodenSwordOffersTheFormsAndChoosingOneConsumesIt() {
        this.give(0, Items.f_42420_);
        // With this item the menu opens unbound (isSoulbound false) and offers the form choice.
        pressMenuKey();
        assertFalse(screen().isSoulbound);
        assertTrue(render().contains("CHOOSE YOUR DESIRED FORM"));
        // The attribute tab still shows the form prompt, so nothing else is reachable until a form
        // is chosen.
        openTab(1);
        assertTrue(render().contains("CHOOSE YOUR DESIRED FORM"));
        // Clicks the first of 4 form buttons, 32 above the vertical middle, which turns slot 0
        // into a soulbound sword on both the server player and the client.
        click(screen().placeWidgetX(64, 4, 0, 4), screen().f_96544_ / 2 - 32);
        assertTrue(this.player.m_150109_().m_8020_(0).m_150930_(SBAItems.SOULBOUND_SWORD.get()));
        assertTrue(this.client.m_150109_().m_8020_(0).m_150930_(SBAItems.SOULBOUND_SWORD.get()));
        SwordComponent sword = this.client(SBAComponentTypes.SWORD);
        // The chosen component is unlocked, active and animating, and the screen now holds that
        // very object as its item.
        assertTrue(sword.isUnlocked() && sword.active && sword.animating());
        assertTrue(screen().isSoulbound);
        assertSame(sword, screen().item);
    }

    @Test
    void theMenuKeyOpensTheFullScreenForASoulboundItemOrWornArmorAndNothingForAStick() {
        this.bind(SBAComponentTypes.SWORD, 0, 0);
        pressMenuKey();
        assertTrue(screen().isSoulbound);
        // Clears the open screen so the next key press is judged on its own.
        Minecraft.m_91087_().m_91152_(null);
        // Moves the selected slot to 1 on both sides, away from the bound sword in slot 0, so the
        // menu picks the helmet bound in slot 39.
        this.player.m_150109_().f_35977_ = this.client.m_150109_().f_35977_ = 1;
        this.bind(SBAComponentTypes.HELMET, 39, 0);
        pressMenuKey();
        assertEquals(39, screen().slot);
        assertSame(this.client(SBAComponentTypes.HELMET), screen().item);
        Minecraft.m_91087_().m_91152_(null);
        // With a stick in the selected slot the key opens nothing, though the helmet is still
        // bound.
        this.give(1, Items.STICK);
        pressMenuKey();
        assertNull(Minecraft.m_91087_().f_91080_);
    }

    @Test
    void attributePointsAreSpentAndRefundedOnTheAttributeTab() {
        this.bind(SBAComponentTypes.SWORD, 0, 10);
        pressMenuKey();
        openTab(1);
        // Binding with 10 leaves exactly 1 attribute point.
        assertTrue(render().contains("1 unspent point"));
        button(0, 3, 24, true);
        // The second plus finds no point left and changes nothing: the value stays 0.5 and the
        // shown damage is 4 + 0.5 = 4.5.
        button(0, 3, 24, true);
        SwordComponent sword = this.client(SBAComponentTypes.SWORD);
        assertEquals(0.5, sword.statistic(StatisticType.ATTACK_DAMAGE).value);
        assertEquals(0, sword.attributePoints());
        assertTrue(render().contains("Attack damage: 4.5"));
        button(0, 3, 24, false);
        // The second minus has nothing to refund, and the server copy reads 0 again with the point
        // back.
        button(0, 3, 24, false);
        assertEquals(0, this.server(SBAComponentTypes.SWORD).statistic(StatisticType.ATTACK_DAMAGE).value);
        assertEquals(1, sword.attributePoints());
    }

    @Test
    void enchantmentLevelsAreBoughtAndRefundedOnTheEnchantmentTabAndWrittenOnTheStack() {
        this.bind(SBAComponentTypes.SWORD, 0, 10);
        pressMenuKey();
        openTab(2);
        // Enchantment rows follow the order of the item's enchantment map, so sharpness's row is
        // its index in the key set.
        int rows = screen().item.enchantments.size();
        int sharpness = List.copyOf(screen().item.enchantments.keySet()).indexOf(Enchantments.SHARPNESS);
        button(sharpness, rows, 15, true);
        assertEquals(1, this.client(SBAComponentTypes.SWORD).enchantment(Enchantments.SHARPNESS));
        assertEquals(0, this.client(SBAComponentTypes.SWORD).enchantmentPoints());
        // Buying a level also marks the stack in slot 0, which m_41790_ reports; the refund below
        // clears it.
        assertTrue(this.player.m_150109_().m_8020_(0).m_41790_());
        assertTrue(render().contains("enchantment.minecraft.sharpness I"));
        button(sharpness, rows, 15, false);
        assertEquals(0, this.server(SBAComponentTypes.SWORD).enchantment(Enchantments.SHARPNESS));
        assertEquals(1, this.client(SBAComponentTypes.SWORD).enchantmentPoints());
        assertFalse(this.player.m_150109_().m_8020_(0).m_41790_());
    }

    @Test
    void skillsAreLearnedOnTheSkillTabOnlyAfterTheirDependencies() {
        this.give(0, Items.f_42420_);
        // Choosing the dagger form on the server and adding 30 xp gives the dagger the skill
        // points used below.
        this.server(SBAComponentTypes.DAGGER).select(0);
        this.server(SBAComponentTypes.DAGGER).add(StatisticType.XP, 30);
        pressMenuKey();
        openTab(3);
        // The clicks below use the skills' x and y as they stand after this render.
        render();
        var back = SBASkills.RETURN.get();
        var sneakBack = SBASkills.SNEAK_RETURN.get();
        assertTrue(sneakBack.y > back.y);
        click(sneakBack.x, sneakBack.y);
        DaggerComponent dagger = this.client(SBAComponentTypes.DAGGER);
        // Sneak return lies below return, and clicking it first learns nothing because return is
        // not yet learned.
        assertFalse(dagger.hasSkill(sneakBack));
        click(back.x, back.y);
        // Renders again after learning return, before sneak return is clicked.
        render();
        click(sneakBack.x, sneakBack.y);
        assertTrue(dagger.hasSkill(back) && dagger.hasSkill(sneakBack));
        assertEquals(0, dagger.skillPoints());
        click(SBASkills.THROWING.get().x, SBASkills.THROWING.get().y);
        // With both skills learned no skill points remain, and throwing stays unlearned.
        assertFalse(dagger.hasSkill(SBASkills.THROWING.get()));
    }
}
