/*
 * Draws an item component's experience as a tooltip row: a background strip, then a foreground
 * strip scaled to experience over nextLevelXP when the component can level up, then the level
 * number outlined on top. The width and the 5-row height are recomputed on each draw from
 * m_142069_ and m_142103_.
 */
package com.sylevex.soulboundarmory.client.tooltip;

import com.sylevex.soulboundarmory.common.world.component.ItemComponent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.resources.ResourceLocation;

public class ClientExperienceBar implements ClientTooltipComponent
{
    private static final ResourceLocation EXPERIENCE_BAR = new ResourceLocation("textures/gui/icons.png");
    private final ExperienceBarTooltip experienceBar;
    private final ItemComponent<?> component;
    private final Minecraft minecraft;

    public ClientExperienceBar(ExperienceBarTooltip experienceBar)
    {
        this.experienceBar = experienceBar;
        this.component = experienceBar.component();
        this.minecraft = Minecraft.m_91087_();
    }

    public int m_142103_()
    {
        return 5;
    }

    public int m_142069_(Font font)
    {
        return font.m_92852_(this.component.stack().m_41611_()) + 8;
    }

    public void m_183452_(Font font, int x, int y, GuiGraphics guiGraphics)
    {
        guiGraphics.m_280163_(EXPERIENCE_BAR, x, y, 0.0F, 64.0F, m_142069_(font), m_142103_(), 256, 256);
        if (this.component.canLevelUp())
        {
            // The fill width is experience as a fraction of the full bar width; this strip at v 69
            // sits five rows below the background strip at v 64.
            guiGraphics.m_280163_(EXPERIENCE_BAR, x, y, 0.0F, 69.0F, getScaledRender((float) this.component.experience(), this.component.nextLevelXP(), m_142069_(font)), m_142103_(), 256, 256);
        }

        var level = "" + this.component.level();
        var textX = x + m_142069_(font) / 2;
        var textY = y + m_142103_() / 2 - 3;
        // Four copies in colour 0, each shifted one pixel, then the level in 8453920 on top,
        // outline the text; textX is the bar's middle and textY works out to y - 1.
        guiGraphics.m_280056_(font, level, textX + 1, textY, 0, false);
        guiGraphics.m_280056_(font, level, textX - 1, textY, 0, false);
        guiGraphics.m_280056_(font, level, textX, textY + 1, 0, false);
        guiGraphics.m_280056_(font, level, textX, textY - 1, 0, false);
        guiGraphics.m_280056_(font, level, textX, textY, 8453920, false);
    }

    private int offset()
    {
        // font line height (9) minus two
        return this.component.level() > 0 ? 9 - 2 : 0;
    }

    private static int getScaledRender(float current, int max, int size)
    {
        // Guards a zero max, since float division would give infinity; e.g. current 50, max 200,
        // size 100 gives 25.
        return max != 0 && current != 0.0F ? (int) (current * size / max) : 0;
    }
}
