/*
 * Client-side screen helpers: opening, closing and refreshing the soulbound screen through the
 * Minecraft singleton, and drawing a plus/minus button pair from one shared texture with greyed
 * and hover states.
 */
package com.sylevex.soulboundarmory.util;

import com.sylevex.soulboundarmory.CommonClass;
import com.sylevex.soulboundarmory.client.screen.SoulboundScreen;
import com.sylevex.soulboundarmory.common.world.capability.SoulboundCapability;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ScreenUtil {
    protected static final ResourceLocation BUTTONS = CommonClass.customLocation("textures/gui/buttons.png");
    public static void openSoulboundScreen(SoulboundCapability cap, int slot, boolean isSoulbound) {
        SoulboundScreen screen = new SoulboundScreen(cap, slot);
        screen.setSoulbound(isSoulbound);
        Minecraft.m_91087_().m_91152_(screen);
    }

    public static void closeScreen() {
        // Passing null to the same setter used for opening clears the current screen.
        Minecraft.m_91087_().m_91152_(null);
    }

    public static void refreshScreen(int slot) {
        // Refreshes only when the current screen is a SoulboundScreen; otherwise nothing happens.
        if (Minecraft.m_91087_().f_91080_ instanceof SoulboundScreen screen) {
            screen.refresh(slot);
        }
    }

    public static void createPlusMinusButtons(SoulboundScreen screen, GuiGraphics pGuiGraphics, int guiLeft, int guiTop, int pMouseX, int pMouseY, boolean increase, boolean decrease) {
        // + Button
        if (!increase)
            pGuiGraphics.m_280246_(0.6F, 0.6F, 0.6F, 1F);
        // Each button is a 20x20 region of a 64x64 texture, plus at u=0 and minus at u=20; with
        // guiLeft 100 and guiTop 50, plus sits at (164, 43) and minus at (184, 43).
        pGuiGraphics.m_280163_(BUTTONS, guiLeft + 64, guiTop - 7, 0, 0, 20, 20, 64, 64);
        // Resetting the tint to opaque white keeps the grey from darkening later draws.
        pGuiGraphics.m_280246_(1F, 1F, 1F, 1F);

        // - Button
        if (!decrease)
            pGuiGraphics.m_280246_(0.6F, 0.6F, 0.6F, 1F);
        pGuiGraphics.m_280163_(BUTTONS, guiLeft + 64 + 20, guiTop - 7, 20, 0, 20, 20, 64, 64);
        pGuiGraphics.m_280246_(1F, 1F, 1F, 1F);

        // The white hover fill is drawn only for an enabled button, over the same area the button
        // was drawn in.
        if (screen.isHovering(guiLeft + 64, guiTop - 7, 20, 20, pMouseX, pMouseY))
            if (increase)
                pGuiGraphics.m_280637_(guiLeft + 64, guiTop - 7, 20, 20, Color.WHITE.getRGB());

        if (screen.isHovering(guiLeft + 64 + 20, guiTop - 7, 20, 20, pMouseX, pMouseY))
            if (decrease)
                pGuiGraphics.m_280637_(guiLeft + 84, guiTop - 7, 20, 20, Color.WHITE.getRGB());
    }
}
