/*
 * Builds and draws the hover box for one skill. The constructor measures the skill's name, wraps
 * the description (styled white) into lines, and fixes the box width from the widest of these.
 * findOptimalLines picks a wrap width near 120 by trying each offset in TEST_SPLIT_OFFSETS,
 * measuring every candidate with getMaxWidth. The title, lines and width are computed once, and
 * drawHover reuses them on each call to lay the box out around the skill's position.
 */
package com.sylevex.soulboundarmory.client.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.sylevex.soulboundarmory.common.world.skill.Skill;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.StringSplitter;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentUtils;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class SkillWidget {
    private static final ResourceLocation WIDGETS_LOCATION = new ResourceLocation("textures/gui/advancements/widgets.png");
    /**
     * Offsets subtracted from the target wrap width, tried in this order; with a target of 120 the
     * wrap widths are 120, 110, 130, 95 and 145.
     */
    private static final int[] TEST_SPLIT_OFFSETS = new int[]{0, 10, -10, 25, -25};
    private final Skill skill;
    private final Minecraft minecraft;
    private final FormattedCharSequence title;
    private final List<FormattedCharSequence> description;
    private final int width;

    public SkillWidget(Skill skill, Minecraft minecraft) {
        this.skill = skill;
        this.minecraft = minecraft;
        this.title = Language.m_128107_().m_5536_(minecraft.f_91062_.m_92854_(skill.getName(), 163));
        // The title gets 29 extra pixels for the icon area, while description lines below are
        // compared without that margin.
        int width = 29 + minecraft.f_91062_.m_92724_(this.title);
        this.description = Language.m_128107_().m_128112_(this.findOptimalLines(ComponentUtils.m_130750_(skill.getDescription(), Style.f_131099_.m_131140_(ChatFormatting.WHITE)), 120));

        for (FormattedCharSequence line : this.description) {
            width = Math.max(width, minecraft.f_91062_.m_92724_(line));
        }

        // Adds 8 of padding: a title 60 wide gives 89, a widest line of 120 raises that to 120,
        // and the stored width becomes 128.
        this.width = width + 3 + 5;
    }

    // Tries several wrap widths and keeps the split whose widest line is closest to the target width.
    private List<FormattedText> findOptimalLines(Component pComponent, int pMaxWidth) {
        StringSplitter splitter = this.minecraft.f_91062_.m_92865_();
        List<FormattedText> best = null;
        float bestDistance = Float.MAX_VALUE;

        for (int offset : TEST_SPLIT_OFFSETS) {
            List<FormattedText> lines = splitter.m_92414_(pComponent, pMaxWidth - offset, Style.f_131099_);
            // Example: wrapping at 120 gives a widest line of 105 (distance 15, kept as best),
            // then wrapping at 110 gives 108 (distance 12, new best).
            float distance = Math.abs(getMaxWidth(splitter, lines) - pMaxWidth);
            // A split within 10 of the target ends the search at once, so wrapping at 130 with a
            // widest line of 125 would be returned. Otherwise the closest split wins, and a tie
            // keeps the earlier offset. The first pass always sets best, because any distance is
            // below Float.MAX_VALUE.
            if (distance <= 10.0F) {
                return lines;
            }

            if (distance < bestDistance) {
                bestDistance = distance;
                best = lines;
            }
        }

        return best;
    }

    public void drawHover(GuiGraphics pGuiGraphics, Skill skill, int pX, int pY, int pWidth) {
        // Flips when the box, drawn rightwards from the skill, would reach or pass the width
        // reported by the window.
        boolean flipLeft = pWidth + pX + skill.x + this.width + 26 >= this.minecraft.m_91268_().m_85445_();
        // Grows up when the room below the title bar is no more than the description's height: pY
        // 0 and skill.y 60 leave 113 - 60 - 26 = 27, and three lines need 6 + 27 = 33.
        boolean growUp = 113 - pY - skill.y - 26 <= 6 + this.description.size() * 9;
        RenderSystem.enableBlend();
        int y = pY + skill.y;
        int x;
        if (flipLeft) {
            // Places the box so its right edge lands at pX + skill.x + 32 instead of starting
            // there.
            x = pX + skill.x - this.width + 26 + 6;
        } else {
            x = pX + skill.x;
        }

        // The panel is only drawn with at least one description line; with none, only the 26-high
        // title bar appears.
        int height = 32 + this.description.size() * 9;
        if (!this.description.isEmpty()) {
            if (growUp) {
                // Moves the panel up so its bottom meets the bottom of the title bar at y + 26.
                pGuiGraphics.m_280260_(WIDGETS_LOCATION, x, y + 26 - height, this.width, height, 10, 200, 26, 0, 52);
            } else {
                pGuiGraphics.m_280260_(WIDGETS_LOCATION, x, y, this.width, height, 10, 200, 26, 0, 52);
            }
        }

        pGuiGraphics.m_280218_(WIDGETS_LOCATION, x, y, 0, 0, 0, 26);
        // Takes the last width pixels of a 200-wide strip, so the bar's right end comes from the
        // texture's edge.
        pGuiGraphics.m_280218_(WIDGETS_LOCATION, x, y, 200 - this.width, 0, this.width, 26);
        // The icon frame stays at the skill's own position in both layouts.
        pGuiGraphics.m_280218_(WIDGETS_LOCATION, pX + skill.x + 3, pY + skill.y, 0, 128, 26, 26);
        if (flipLeft) {
            pGuiGraphics.m_280648_(this.minecraft.f_91062_, this.title, x + 5, pY + skill.y + 9, -1);
        } else {
            // Starts the title 32 pixels right of the skill, past the icon frame.
            pGuiGraphics.m_280648_(this.minecraft.f_91062_, this.title, pX + skill.x + 32, pY + skill.y + 9, -1);
        }

        if (growUp) {
            for (int line = 0; line < this.description.size(); ++line) {
                // The first line sits 7 below the raised panel's top, and each later line is 9
                // lower.
                pGuiGraphics.m_280649_(this.minecraft.f_91062_, this.description.get(line), x + 5, y + 26 - height + 7 + line * 9, -5592406, false);
            }
        } else {
            for (int line = 0; line < this.description.size(); ++line) {
                // Lines start just below the 26-high title bar, 9 apart.
                pGuiGraphics.m_280649_(this.minecraft.f_91062_, this.description.get(line), x + 5, pY + skill.y + 9 + 17 + line * 9, -5592406, false);
            }
        }

    }

    private static float getMaxWidth(StringSplitter pManager, List<FormattedText> pText) {
        // An empty list measures as 0.
        return (float)pText.stream().mapToDouble(pManager::m_92384_).max().orElse(0.0D);
    }
}
