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

/**
 * Hover tooltip for one skill; its width is fixed at construction from the title and the wrapped
 * description.
 */
public class SkillWidget {
    private static final ResourceLocation WIDGETS_LOCATION = new ResourceLocation("textures/gui/advancements/widgets.png");
    private static final int[] TEST_SPLIT_OFFSETS = new int[]{0, 10, -10, 25, -25};
    private final Skill skill;
    private final Minecraft minecraft;
    private final FormattedCharSequence title;
    private final List<FormattedCharSequence> description;
    private final int width;

    public SkillWidget(Skill skill, Minecraft minecraft) {
        this.skill = skill;
        this.minecraft = minecraft;
        // The title is cut to 163 pixels before measuring, so a long name cannot widen the tooltip
        // past that.
        this.title = Language.m_128107_().m_5536_(minecraft.f_91062_.m_92854_(skill.getName(), 163));
        // The 29 pixels before the title width leave room for the icon on the left.
        int i = 29 + minecraft.f_91062_.m_92724_(this.title);
        // The description is forced to white, then wrapped near 120 pixels by findOptimalLines.
        this.description = Language.m_128107_().m_128112_(this.findOptimalLines(ComponentUtils.m_130750_(skill.getDescription(), Style.f_131099_.m_131140_(ChatFormatting.WHITE)), 120));

        for (FormattedCharSequence formattedcharsequence : this.description) {
            i = Math.max(i, minecraft.f_91062_.m_92724_(formattedcharsequence));
        }

        // The 3 and 5 pixels are padding past the widest line. For example, a 100-pixel title
        // gives 29 + 100 + 8 = 137, unless a description line is wider.
        this.width = i + 3 + 5;
    }

    // Tries several wrap widths and keeps the split whose widest line is closest to the target width.
    private List<FormattedText> findOptimalLines(Component pComponent, int pMaxWidth) {
        StringSplitter stringsplitter = this.minecraft.f_91062_.m_92865_();
        List<FormattedText> list = null;
        float f = Float.MAX_VALUE;

        for (int i : TEST_SPLIT_OFFSETS) {
            List<FormattedText> list1 = stringsplitter.m_92414_(pComponent, pMaxWidth - i, Style.f_131099_);
            float f1 = Math.abs(getMaxWidth(stringsplitter, list1) - (float)pMaxWidth);
            // Stops early so a good first guess skips the remaining splits.
            if (f1 <= 10.0F) {
                return list1;
            }

            if (f1 < f) {
                f = f1;
                list = list1;
            }
        }

        return list;
    }

    /**
     * Flips the tooltip left when it would pass the available width, and grows it upward when the
     * description would pass the bottom edge.
     */
    public void drawHover(GuiGraphics pGuiGraphics, Skill skill, int pX, int pY, int pWidth) {
        boolean flag = pWidth + pX + skill.x + this.width + 26 >= this.minecraft.m_91268_().m_85445_();
        boolean flag1 = 113 - pY - skill.y - 26 <= 6 + this.description.size() * 9;
        int border = this.width;
        RenderSystem.enableBlend();
        int y = pY + skill.y;
        int x;
        if (flag) {
            x = pX + skill.x - this.width + 26 + 6;
        } else {
            x = pX + skill.x;
        }

        // Each description line takes 9 pixels under a 32-pixel header. For example, 3 lines give
        // a height of 59.
        int height = 32 + this.description.size() * 9;
        // With no description, only the header bar is drawn, not the body box.
        if (!this.description.isEmpty()) {
            if (flag1) {
                // When growing upward, the body is anchored so that its bottom meets the 26-pixel
                // header at y.
                pGuiGraphics.m_280260_(WIDGETS_LOCATION, x, y + 26 - height, this.width, height, 10, 200, 26, 0, 52);
            } else {
                pGuiGraphics.m_280260_(WIDGETS_LOCATION, x, y, this.width, height, 10, 200, 26, 0, 52);
            }
        }

        pGuiGraphics.m_280218_(WIDGETS_LOCATION, x, y, 0, 0, 0, 26);
        // Draws the right part of the bar from texture x 200 - width, so the bar is exactly width
        // wide.
        pGuiGraphics.m_280218_(WIDGETS_LOCATION, x, y, 200 - border, 0, border, 26);
        pGuiGraphics.m_280218_(WIDGETS_LOCATION, pX + skill.x + 3, pY + skill.y, 0, 128, 26, 26);
        if (flag) {
            pGuiGraphics.m_280648_(this.minecraft.f_91062_, this.title, x + 5, pY + skill.y + 9, -1);
        } else {
            pGuiGraphics.m_280648_(this.minecraft.f_91062_, this.title, pX + skill.x + 32, pY + skill.y + 9, -1);
        }

        int l;
        if (flag1) {
            for(l = 0; l < this.description.size(); ++l) {
                pGuiGraphics.m_280649_(this.minecraft.f_91062_, this.description.get(l), x + 5, y + 26 - height + 7 + l * 9, -5592406, false);
            }
        } else {
            for(l = 0; l < this.description.size(); ++l) {
                pGuiGraphics.m_280649_(this.minecraft.f_91062_, this.description.get(l), x + 5, pY + skill.y + 9 + 17 + l * 9, -5592406, false);
            }
        }

    }

    /**
     * Returns 0 for an empty list, so an empty description is judged only by distance from the
     * target width.
     */
    private static float getMaxWidth(StringSplitter pManager, List<FormattedText> pText) {
        return (float)pText.stream().mapToDouble(pManager::m_92384_).max().orElse(0.0D);
    }
}
